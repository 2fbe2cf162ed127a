/*
 * Holds two shared theme objects, created once when the class is first loaded.
 */
package unnamed;

public abstract class Defaults {

    public static final Interpolator primaryTheme;

    public static final ScreenFactory fallbackTheme;

    static {
        primaryTheme = new Interpolator(new ThemeSource((byte) 12), (byte) 1);
        fallbackTheme = new ScreenFactory();
    }
}
