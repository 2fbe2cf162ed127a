// Stand-in for the display bounds the insets impl records (androidx.core WindowInsetsCompat display size and cutout sides).
package unnamed;

public class Bounds {
    public static Bounds create(int width, int height, boolean fromPlatform, int left, int top, int right, int bottom) {
        return new Bounds();
    }
}
