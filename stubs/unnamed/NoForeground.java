// Stand-in for the UI toolkit's TextForegroundStyle.Unspecified.
package unnamed;

public final class NoForeground implements ForegroundStyle {
    public static final NoForeground INSTANCE = new NoForeground();

    private NoForeground() {
    }
}
