// Stand-in for the UI toolkit's AndroidImageBitmap (wraps a Bitmap).
package unnamed;

public class AndroidBitmapImage {
    public android.graphics.Bitmap bitmap;
}
