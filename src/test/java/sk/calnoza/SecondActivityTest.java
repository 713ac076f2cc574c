package sk.calnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** Taps row N of the launched list and gives the intent that the tap starts. */
    static Intent tap(int row) {
        Home home = HomeTest.launch(true);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static SecondActivity open(Intent intent) {
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    static int shownPicture(SecondActivity viewer) {
        return shadowOf(((ImageView) viewer.findViewById(R.id.selectedImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingARowOpensItsPicture() {
        Intent intent = tap(2);
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.raw.d3, intent.getIntExtra("image", 0));
        assertEquals(2, intent.getIntExtra("ID", -1));

        SecondActivity viewer = open(intent);
        assertEquals(R.raw.d3, shownPicture(viewer));
        assertEquals("Dhoni Kohli", ((TextView) viewer.findViewById(R.id.titleTextView)).getText());
    }

    @Test
    public void prevAndNextWrapAndShowTheInterstitialWhenLoaded() {
        SecondActivity viewer = open(tap(0));
        viewer.findViewById(R.id.btnPrev).performClick();
        assertEquals(R.raw.k25, shownPicture(viewer));
        viewer.findViewById(R.id.btnNext).performClick();
        assertEquals(R.raw.d1, shownPicture(viewer));
        viewer.findViewById(R.id.btnNext).performClick();
        assertEquals(R.raw.d2, shownPicture(viewer));
        viewer.findViewById(R.id.btnPrev).performClick();
        assertEquals(R.raw.d1, shownPicture(viewer));

        // Prev to 69 (odd) shows none; Next to 0 shows the ad loaded in onCreate; Next to 1 finds
        // it used up and requests another; Prev to 0 (even) shows that one.
        List<String> status = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ad_status")) {
            status.add(item.msg);
        }
        assertEquals(List.of("Ad Not Loaded", "Ad Is Loaded", "Ad Not Loaded", "Ad Is Loaded"), status);
    }

    @Test
    public void setWallpaperSetsTheCurrentPictureAtScreenSize() {
        SecondActivity viewer = open(tap(0));
        viewer.findViewById(R.id.btnNext).performClick();
        viewer.findViewById(R.id.setWall).performClick();

        Point screen = new Point();
        viewer.getWindowManager().getDefaultDisplay().getSize(screen);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(screen.x, wallpaper.getWidth());
        assertEquals(screen.y, wallpaper.getHeight());
        assertTrue(shadowOf(wallpaper).getDescription(),
                shadowOf(wallpaper).getDescription().contains("android.resource://sk.calnoza/raw/" + R.raw.d2));
        assertEquals("Wallpaper is Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndRateFromTheViewer() {
        HomeTest.assertShareAndRate(open(tap(0)), R.id.toolbar2);
    }
}
