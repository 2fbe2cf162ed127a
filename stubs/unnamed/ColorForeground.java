// Stand-in for the UI toolkit's text foreground style from a color.
package unnamed;

public final class ColorForeground implements ForegroundStyle {
    public final long value;

    public ColorForeground(long value) {
        this.value = value;
    }
}
