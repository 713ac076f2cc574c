/*
 * Builds the start screen. On API 23 and later it first checks the two wallpaper permissions; if
 * either is missing, it requests them and leaves all setup to the permission callback, otherwise
 * it sets up at once. Setup happens in buildMenuAndList. It wires the toolbar's share and rate
 * items to outgoing intents and fills a one-column RecyclerView through CustomAdapter with two
 * parallel 70-entry lists of labels and raw resource ids. The screen shows only the bare layout
 * until that setup runs.
 */
package sk.calnoza;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

public class Home extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Display labels, one per image. Its 70 entries line up by index with personImages (45
     * d-entries then 25 k-entries), so adding or removing an entry here needs the matching change
     * there.
     */
    ArrayList personNames = new ArrayList<>(Arrays.asList("IMAGE-1","IMAGE-2","IMAGE-3","IMAGE-4","IMAGE-5","IMAGE-6","IMAGE-7","IMAGE-8","IMAGE-9","IMAGE-10",
                              "IMAGE-11","IMAGE-12","IMAGE-13","IMAGE-14","IMAGE-15","IMAGE-16","IMAGE-17","IMAGE-18","IMAGE-19","IMAGE-20",
                                                       "IMAGE-21","IMAGE-22","IMAGE-23","IMAGE-24","IMAGE-25","IMAGE-26","IMAGE-27","IMAGE-28","IMAGE-29","IMAGE-30",
                                                       "IMAGE-31","IMAGE-32","IMAGE-33","IMAGE-34","IMAGE-35","IMAGE-36","IMAGE-37","IMAGE-38","IMAGE-39","IMAGE-40",
                                                       "IMAGE-41","IMAGE-42","IMAGE-43","IMAGE-44","IMAGE-45","IMAGE-46","IMAGE-47","IMAGE-48","IMAGE-49","IMAGE-50",
                                                       "IMAGE-51","IMAGE-52","IMAGE-53","IMAGE-54","IMAGE-55","IMAGE-56","IMAGE-57","IMAGE-58",
                                                       "IMAGE-59","IMAGE-60","IMAGE-61","IMAGE-62","IMAGE-63","IMAGE-64","IMAGE-65","IMAGE-66","IMAGE-67",
                                                        "IMAGE-68","IMAGE-69","IMAGE-70"
    ));

    /**
     * Raw resource ids for the list. SecondActivity.wallpaperImages holds the same ids in the same order.
     */
    ArrayList personImages = new ArrayList<>(Arrays.asList(R.raw.d1,R.raw.d2,R.raw.d3,R.raw.d4,R.raw.d5,R.raw.d6,R.raw.d7,R.raw.d8,R.raw.d9,R.raw.d10,
                                                           R.raw.d11,R.raw.d12,R.raw.d13,R.raw.d14,R.raw.d15,R.raw.d16,R.raw.d17,R.raw.d18,R.raw.d19,R.raw.d20,
                                                           R.raw.d21,R.raw.d22,R.raw.d23,R.raw.d24,R.raw.d25,R.raw.d26,R.raw.d27,R.raw.d28,R.raw.d29,R.raw.d30,
                                                           R.raw.d31,R.raw.d32,R.raw.d33,R.raw.d34,R.raw.d35,R.raw.d36,R.raw.d37,R.raw.d38,R.raw.d39,R.raw.d40,
                                                           R.raw.d41,R.raw.d42,R.raw.d43,R.raw.d44,R.raw.d45,R.raw.k1,R.raw.k2,R.raw.k3,R.raw.k4,R.raw.k5,
                                                           R.raw.k6,R.raw.k7,R.raw.k8,R.raw.k9,R.raw.k10,R.raw.k11,R.raw.k12,R.raw.k13,R.raw.k14,R.raw.k15,
                                                           R.raw.k16,R.raw.k17,R.raw.k18,R.raw.k19,R.raw.k20,R.raw.k21,R.raw.k22,R.raw.k23,R.raw.k24,R.raw.k25));

    /**
     * Permissions checked by CheckPermission and requested in onCreate. onRequestPermissionsResult
     * compares its result count with this array's length, so the size of this array matters in
     * both places.
     */
    public String[] myPermission=new String[]
            {
                    Manifest.permission.SET_WALLPAPER,
                    Manifest.permission.SET_WALLPAPER_HINTS
            };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);




        // Runtime permission checks exist only from API 23 (M). On older versions permissions are
        // granted at install, so setup runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!CheckPermission())
            {
                // Setup waits here: buildMenuAndList runs later from onRequestPermissionsResult,
                // so until the user answers the dialog the toolbar has no menu and the list is
                // empty. The callback does not check the request code 99.
                requestPermissions(myPermission, 99);
            } else
            {
             buildMenuAndList();

            }

        } else
        {
            buildMenuAndList();

        }

    }

    // end of onCreate

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the count of results is compared with the two requested permissions, not each grant
        // value. A cancelled request returns an empty array, so 0 != 2 ends the process with
        // status 1. Two results of any value show the toast and build the screen.
        if (grantResults.length != myPermission.length) {
            System.exit(1);
        } else {
            Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
            buildMenuAndList();

        }
    }

    /**
     * Returns true only when every entry of myPermission is granted. It stops at the first one
     * that is not, so if SET_WALLPAPER is denied, the second permission is never queried and the
     * result is false.
     */
    private boolean CheckPermission()
    {

        boolean flag = true;
        for (int i = 0; i < myPermission.length; i++)
        {
            int RES = ContextCompat.checkSelfPermission(Home.this, myPermission[i]);
            if (RES != PackageManager.PERMISSION_GRANTED)
            {
                flag = false;
                break;

            }

        }
        return flag;

    }

    /**
     * Meant to run once per activity instance, after permissions are settled. Each call inflates
     * mymenu into the same toolbar again and replaces the list's layout manager and adapter.
     */
    private void buildMenuAndList()
    {
        toolbar = findViewById(R.id.toolbar1);
        toolbar.inflateMenu(R.menu.mymenu);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                // Share sends a plain-text ACTION_SEND with a subject and a message ending in the
                // app's store address. It is wrapped in a chooser so the user picks the target
                // app.
                if (item.getItemId() == R.id.share)
                {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "DHONI KOHLI");
                    String AppURL = "https://play.google.com/store/apps/details?id=sk.calnoza";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hiiii Friends DownLoad This Amazing application to set wallpaper of M S DHONI and VIRAT KOHLI " + AppURL);
                    startActivity(Intent.createChooser(shareIntent, "share via"));


                }
                else if(item.getItemId()==R.id.rate)
                {
                    // Rate opens the store listing with ACTION_VIEW on its web address, so
                    // whichever installed app handles that address is started.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=sk.calnoza"));
                    startActivity(rateIntent);
                }
                // Returning true marks every item click as handled, including ids other than share
                // and rate.
                return true;
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        //create an adapter and supply the data to it
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // A GridLayoutManager with span count 1 lays the items out in a single column.
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives the activity as context plus both parallel lists, where index i of
        // personNames belongs with index i of personImages.
        CustomAdapter customAdapter = new CustomAdapter(Home.this, personNames, personImages);
        recyclerView.setAdapter(customAdapter);
    }
}
