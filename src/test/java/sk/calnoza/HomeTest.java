/*
 * Robolectric tests of the launch screen, Home. Launching with both wallpaper permissions already
 * granted lists the pictures at once. Launching without them requests both first and lists only
 * once the result grants them. The toolbar's share and rate items start the expected intents.
 * SecondActivityTest reuses launch and assertShareAndRate.
 */
package sk.calnoza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static final String STORE = "https://play.google.com/store/apps/details?id=sk.calnoza";

    /**
     * Grants must be made before the activity is built, since setup() drives Home through create,
     * start and resume, and by then the tests already see whether Home has asked for permissions.
     */
    static Home launch(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.SET_WALLPAPER, Manifest.permission.SET_WALLPAPER_HINTS);
        }
        return Robolectric.buildActivity(Home.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    static void assertListed(Home home) {
        // Runs pending main-looper work so the list has laid out its rows before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // A span count of 1 means a single column.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(70, list.getAdapter().getItemCount());
        assertEquals("IMAGE-1", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText());
    }

    /** J2 and J3: the toolbar's share and rate items, the same on both screens. */
    static void assertShareAndRate(Activity activity, int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        ShadowActivity shadow = shadowOf(activity);

        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // getNextStartedActivity takes the oldest intent not yet read, so the share chooser must
        // be read before the rate item is performed.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("DHONI KOHLI", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is fixed: the text is some message, then a space, then the store
        // address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE));

        toolbar.getMenu().performIdentifierAction(R.id.rate, 0);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }

    @Test
    public void launchWithPermissionsGrantedListsAtOnce() {
        Home home = launch(true);
        // Null means Home made no runtime permission request.
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertListed(home);

        // Every row N is captioned with its picture's number N + 1.
        RecyclerView list = home.findViewById(R.id.recyclerView);
        CustomAdapter adapter = (CustomAdapter) list.getAdapter();
        // One holder is rebound for every position instead of reading the list's children, because
        // only the rows on screen exist as children.
        CustomAdapter.MyViewHolder row = adapter.onCreateViewHolder(list, 0);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(row, position);
            assertEquals("IMAGE-" + (position + 1), row.name.getText().toString());
        }
    }

    @Test
    public void launchWithoutPermissionsAsksForBothThenLists() {
        Home home = launch(false);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Home asks with request code 99, and the result below must carry the same code.
        assertEquals(99, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.SET_WALLPAPER, Manifest.permission.SET_WALLPAPER_HINTS},
                request.requestedPermissions);
        // No adapter is set yet, so the list stays empty until permission is granted.
        assertNull(((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter());

        // This simulates the user granting both permissions, answering with the same array Home
        // requested.
        home.onRequestPermissionsResult(99, home.myPermission,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertListed(home);
    }

    @Test
    public void shareAndRateFromTheList() {
        // Home's toolbar is toolbar1; the viewer's is toolbar2.
        assertShareAndRate(launch(true), R.id.toolbar1);
    }
}
