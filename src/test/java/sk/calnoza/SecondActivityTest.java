/*
 * Robolectric tests of the picture viewer, each entered as a user would: launch Home with
 * permissions, tap a row and start SecondActivity with the intent that tap produced. They check
 * the picture and title shown, that Prev and Next wrap around the 70 pictures while showing the
 * interstitial when one is loaded, that the wallpaper is set at screen size, and the shared share
 * and rate toolbar items.
 */
package sk.calnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** Taps row N of the launched list and gives the intent that the tap starts. */
    static Intent tap(int row) {
        Home home = HomeTest.launch(true);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view, so
        // only rows visible right after launch can be tapped here.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static SecondActivity open(Intent intent) {
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    static int shownPicture(SecondActivity viewer) {
        // Reads back the resource id the shown drawable was created from, so pictures are compared
        // by id, not by pixels.
        return shadowOf(((ImageView) viewer.findViewById(R.id.selectedImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingARowOpensItsPicture() {
        Intent intent = tap(2);
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        // Row 2 carries R.raw.d3, so row N holds picture N + 1.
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
        // Prev at position 0 wraps to the last of the 70 pictures, k25.
        assertEquals(R.raw.k25, shownPicture(viewer));
        viewer.findViewById(R.id.btnNext).performClick();
        // Next at position 69 wraps back to position 0, d1.
        assertEquals(R.raw.d1, shownPicture(viewer));
        for (int i = 0; i < 5; i++) {
            viewer.findViewById(R.id.btnNext).performClick();
        }
        for (int i = 0; i < 3; i++) {
            viewer.findViewById(R.id.btnPrev).performClick();
        }
        // Five Next and three Prev from position 0 leave the viewer at position 2, d3.
        assertEquals(R.raw.d3, shownPicture(viewer));

        // Positions 69, 0, 1 to 5, then 4, 3, 2: the ad loaded in onCreate shows at 0 on Next, the
        // next one at 5 on Next and at 2 on Prev; at 4 the one shown at 5 is used up.
        StringBuilder shown = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ad_status")) {
            // Each Ad_status log line becomes one character: Y when it reports the ad loaded, a
            // dash otherwise.
            shown.append(item.msg.equals("Ad Is Loaded") ? 'Y' : '-');
        }
        assertEquals("-Y----Y--Y", shown.toString());
    }

    @Test
    public void setWallpaperSetsTheCurrentPictureAtScreenSize() {
        SecondActivity viewer = open(tap(0));
        // This moves to position 1, so the wallpaper must come from R.raw.d2 and not from the
        // picture first opened.
        viewer.findViewById(R.id.btnNext).performClick();
        viewer.findViewById(R.id.setWall).performClick();

        Point screen = new Point();
        // The wallpaper bitmap must match the default display's size exactly.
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
