/*
 * Holds a shared Interpolator built from the default SpringConfig at class initialization.
 */
package unnamed;

public abstract class Defaults3 {
    public static final Interpolator INTERPOLATOR;

    static {
        SpringConfig config = SpringConfig.DEFAULT;
        INTERPOLATOR = new Interpolator(config, (byte) 0);
    }
}
