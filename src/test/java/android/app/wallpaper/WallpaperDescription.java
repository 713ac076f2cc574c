// Host mend, not the app's: Robolectric 4.18.1's WallpaperManager at SDK 35 loads this SDK 36
// class, which SDK 35 lacks, so WallpaperManager.getInstance would throw NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
