/*
 * Builds two shared Interpolator constants once, when the class loads: one from a
 * PasswordGenerator and one from the ExitDefaults instance.
 */
package unnamed;

public abstract class AnimationSpecs2 {
    public static final Interpolator enterSpec;
    public static final Interpolator exitSpec;

    static {
        PasswordGenerator m = new PasswordGenerator((byte) 6);
        enterSpec = new Interpolator(m, (byte) 0);
        ExitDefaults exitDefault = ExitDefaults.INSTANCE;
        exitSpec = new Interpolator(exitDefault, (byte) 0);
    }
}
