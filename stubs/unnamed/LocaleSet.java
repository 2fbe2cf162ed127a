// Stand-in for the UI toolkit's LocaleList (saver).
package unnamed;

public class LocaleSet {
    public LocaleSet(java.util.ArrayList p0) {
    }

    public static LocaleSet EMPTY;
}
