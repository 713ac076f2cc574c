/*
 * Shows one wallpaper from a fixed array of 70 raw images, starting at the index passed in the
 * launching intent's "ID" extra, and lets the user step backward and forward with wrap-around.
 * position is the shared cursor: the prev and next handlers change it, and setImage displays
 * wallpaperImages[position]. The set-wallpaper handler decodes that same entry, stretches it to
 * the display size held in columnWidth and columnHeight, and hands it to WallpaperManager. A
 * banner ad loads on create. On some navigation clicks an interstitial ad is shown if ready;
 * otherwise it is requested again.
 */
package sk.calnoza;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class SecondActivity extends AppCompatActivity
{
    ImageView selectedImage;
    WallpaperManager manager;
    Bitmap bitmap;
    Toolbar toolbar2;
    AdView madview ;
    private InterstitialAd mInterstial;
    TextView txtTitle;
    Button btnPrev, btnNext, btnSetwall;
    /**
     * position indexes wallpaperImages and must stay in 0..len-1. len stays 0 until the first
     * setImage call sets it to the array length.
     */
    int position=0, len=0;
    /**
     * Full display size in pixels, written by getScreenWidth and getScreenHeight and used as the
     * target size of the wallpaper bitmap.
     */
    int columnHeight, columnWidth;

    /**
     * position is used directly as the index into this array, so an "ID" extra outside 0..69 makes
     * setImage throw ArrayIndexOutOfBoundsException.
     */
    int[] wallpaperImages =
            {R.raw.d1,R.raw.d2,R.raw.d3,R.raw.d4,R.raw.d5,R.raw.d6,R.raw.d7,R.raw.d8,R.raw.d9,R.raw.d10,
             R.raw.d11,R.raw.d12,R.raw.d13,R.raw.d14,R.raw.d15,R.raw.d16,R.raw.d17,R.raw.d18,R.raw.d19,R.raw.d20,
             R.raw.d21,R.raw.d22,R.raw.d23,R.raw.d24,R.raw.d25,R.raw.d26,R.raw.d27,R.raw.d28,R.raw.d29,R.raw.d30,
             R.raw.d31,R.raw.d32,R.raw.d33,R.raw.d34,R.raw.d35,R.raw.d36,R.raw.d37,R.raw.d38,R.raw.d39,R.raw.d40,
             R.raw.d41,R.raw.d42,R.raw.d43,R.raw.d44,R.raw.d45,R.raw.k1,R.raw.k2,R.raw.k3,R.raw.k4,R.raw.k5,
             R.raw.k6,R.raw.k7,R.raw.k8,R.raw.k9,R.raw.k10,R.raw.k11,R.raw.k12,R.raw.k13,R.raw.k14,R.raw.k15,
             R.raw.k16,R.raw.k17,R.raw.k18,R.raw.k19,R.raw.k20,R.raw.k21,R.raw.k22,R.raw.k23,R.raw.k24,R.raw.k25};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The interstitial is requested once here. After that, each prev or next click either
        // shows it, if it is loaded and the new position matches, or sends a new load request.
        mInterstial = new InterstitialAd(this);
        mInterstial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adrequest1 = new AdRequest.Builder().build();
        mInterstial.loadAd(adrequest1);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        madview = findViewById(R.id.ad_view);


        // The banner in ad_view gets its own request, separate from the interstitial.
        AdRequest adRequest=new AdRequest.Builder().build();
        madview.loadAd(adRequest);


        // setUpViews must run before setEvents. It finds the buttons and calls setImage, which
        // sets the len the click handlers use.
        setUpViews();
        // setEvents only attaches listeners, and nothing it installs runs until a button is
        // clicked.
        setEvents();
    }

    //end of onCreate

    private void setUpViews()
    {

        toolbar2=findViewById(R.id.toolbar2);
        txtTitle = findViewById(R.id.titleTextView);
        // Same menu as the home screen, with the same share and rate handling.
        toolbar2.inflateMenu(R.menu.mymenu);

        toolbar2.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.share) {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "DHONI KOHLI");
                    String AppURL = "https://play.google.com/store/apps/details?id=sk.calnoza";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hiiii Friends DownLoad This Amazing application to set wallpaper of M S DHONI and VIRAT KOHLI " + AppURL);
                    SecondActivity.this.startActivity(Intent.createChooser(shareIntent, "share via"));


                }

                else if(item.getItemId()==R.id.rate)
                {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=sk.calnoza"));
                    startActivity(rateIntent);
                }
                // Returning true consumes every menu click, including unmatched ids.
                return true;
            }
        });

        selectedImage = findViewById(R.id.selectedImage);
        Intent intent = getIntent();
        // The "image" extra defaults to resource id 0 when absent. Whatever it shows is replaced a
        // few lines below by setImage, which uses the "ID" extra instead.
        int resId= intent.getIntExtra("image", 0);
        selectedImage.setImageResource(resId);

        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        btnSetwall = findViewById(R.id.setWall);

        manager = WallpaperManager.getInstance(this);
        // Bundle.getInt returns 0 when "ID" is missing, so the viewer then starts at the first
        // image. getExtras itself must not return null, so the launching intent needs at least one
        // extra.
        position = getIntent().getExtras().getInt("ID");
        Log.d("POSITION", position+" ");
        // This also sets len to wallpaperImages.length (70) before any click can happen.
        setImage();

        // Each of these two calls measures the display and sets both columnWidth and columnHeight,
        // so either one alone fills both fields. They must run before the set-wallpaper button is
        // used.
        getScreenHeight();
        getScreenWidth();
    }

    /**
     * Installs the three click handlers. All of them read position, and the set-wallpaper handler
     * also reads columnWidth and columnHeight, which setUpViews has already filled.
     */
    private void setEvents()
    {
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Decrements with wrap-around: from 3 it goes to 2, and from 0 it jumps to len -
                // 1, which is 69.
                if(position > 0)
                {
                    --position;
                }

                else
                {
                    position = len - 1;
                }
                setImage();
                // The interstitial is shown only when it is loaded and the new position is even,
                // e.g. stepping back from 5 to 4. Every other case, including a loaded ad at an
                // odd position, sends a fresh load request.
                if(mInterstial.isLoaded() && position%2 ==  0 )
                {
                    mInterstial.show();
                    Log.d("Ad_status","Ad Is Loaded");
                }
                else {
                    mInterstial.loadAd(new AdRequest.Builder().build());
                    Log.d("Ad_status", "Ad Not Loaded");
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Increments with wrap-around: 68 goes to 69, and 69 (len - 1) returns to 0.
                if(position < len - 1)
                {
                    ++position;
                }

                else
                {
                    position = 0;
                }

                setImage();

                // Here the condition is a multiple of 5. Moving from 4 to 5, or wrapping from 69
                // to 0, shows a loaded ad.
                if(mInterstial.isLoaded() && position%5 ==  0 )
                {
                    mInterstial.show();
                    Log.d("Ad_status","Ad Is Loaded");
                }

                else {
                    mInterstial.loadAd(new AdRequest.Builder().build());
                    Log.d("Ad_status", "Ad Not Loaded");
                }
            }
        });

        btnSetwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The android.resource URI names the raw resource by its numeric id, so MediaStore
                // decodes the same file that setImage shows for this position into a full-size
                // Bitmap.
                try {
                    // create bitmap from the selected image.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("android.resource://sk.calnoza/raw/"+ wallpaperImages[position]));

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // getByteCount reports the decoded size before scaling. The next step stretches
                // the image to exactly the display size with filtering, ignoring aspect ratio: a
                // 1200x800 image on a 1080x1920 screen becomes 1080x1920.
                Log.d("BITMEP", "SIZE : "+ bitmap.getByteCount());
                //scale the bitmap to screen width and screen height
                bitmap = Bitmap.createScaledBitmap(bitmap, columnWidth, columnHeight, true);

                //set wallpaper size to bitmap size
                manager.suggestDesiredDimensions(columnWidth, columnHeight);

                // setBitmap applies the scaled image as the system wallpaper. Just before,
                // suggestDesiredDimensions asked for a wallpaper of that same display size.
                try {
                    //set wallpaper to bitmap image.
                    manager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // show message
                Toast.makeText(SecondActivity.this, "Wallpaper is Set",Toast.LENGTH_SHORT).show();
            }
        });

    }

    //get screen width.
    public int getScreenWidth() {
        // Display.getSize exists from API 13. On older runtimes the call raises NoSuchMethodError,
        // and the deprecated getWidth and getHeight supply the values instead. Both fields are set
        // and the width is returned.
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        columnWidth = point.x;
        columnHeight = point.y;
        return columnWidth;
    }

    //get screen height
    public int getScreenHeight(){
        // Same measurement as getScreenWidth, but returns the height. Both fields are overwritten
        // with the same values either way.
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        columnWidth = point.x;
        columnHeight = point.y;
        return columnHeight;
    }

    /**
     * Displays wallpaperImages[position] and resets len to the array length, 70. The title text is
     * the same fixed string for every position.
     */
    private void setImage()
    {
        selectedImage.setImageResource(wallpaperImages[position]);
        len = wallpaperImages.length;

        txtTitle.setText("Dhoni Kohli");
    }

}
