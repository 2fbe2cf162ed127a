// Stand-in for the UI toolkit's colour math helpers and rememberComposableLambda.
package unnamed;

public final class CoreUtils {
    public static final float[][] SRGB_TO_XYZ = {
        {0.41233894F, 0.35762063F, 0.18051042F},
        {0.2126F, 0.7152F, 0.0722F},
        {0.01932141F, 0.11916382F, 0.9503448F}
    };
    public static final float[][] XYZ_TO_CAM16RGB = {
        {0.401288F, 0.650173F, -0.051461F},
        {-0.250268F, 1.204414F, 0.045854F},
        {-0.002079F, 0.048952F, 0.953127F}
    };

    private CoreUtils() {
    }

    public static float linearized(int channel) {
        return channel;
    }

    public static Config composableLambda(int key, Object block, Composer composer) {
        // Ignores composer and builds a new lambda each call; the toolkit remembers it.
        return new Config(key, true, block);
    }
}
