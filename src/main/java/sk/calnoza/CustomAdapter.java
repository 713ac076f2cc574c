/*
 * Binds two parallel lists into RecyclerView rows and starts SecondActivity with the tapped row's
 * picture. Each row's caption comes from personNames and its picture resource id from the same
 * position in personImages. The lists are held by reference, and the row count follows personNames
 * only, so personImages needs at least as many entries or binding a row fails with an
 * IndexOutOfBoundsException.
 */
package sk.calnoza;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of Home's list: each caption of personNames with the picture of the same position in
 * personImages. Tapping row N opens SecondActivity at N.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder>
{
    /**
     * These lists are raw, and entries are cast only when read: captions to String and pictures to
     * Integer, so any other element type fails with ClassCastException at bind or tap time.
     */
    ArrayList personNames;
    ArrayList personImages;
    /**
     * Used to start SecondActivity when a row is tapped.
     */
    Context context;

    public CustomAdapter(Context context, ArrayList personNames, ArrayList personImages)
    {
        this.context = context;
        this.personNames = personNames;
        this.personImages = personImages;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position)
    {
        holder.name.setText((String) personNames.get(position));
        holder.image.setImageResource((Integer) personImages.get(position));

        // A new listener is set on every bind, replacing the one left by the row's previous use,
        // so the captured position is always the one the row shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // SecondActivity reads the picture from "image" and its position from "ID".
                Intent intent = new Intent(context, SecondActivity.class);
                intent.putExtra("image", (Integer) personImages.get(position));
                intent.putExtra("ID", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Only personNames sets the row count.
        return personNames.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView name;
        ImageView image;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
