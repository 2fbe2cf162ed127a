// Stand-in for the UI toolkit's TextDecoration (bit mask: 1 underline, 2 line-through).
package unnamed;

public class TextDecorationValue {
    public static final TextDecorationValue none = new TextDecorationValue(0);
    public static final TextDecorationValue underline = new TextDecorationValue(1);
    public static final TextDecorationValue lineThrough = new TextDecorationValue(2);

    public final int mask;

    public TextDecorationValue(int mask) {
        this.mask = mask;
    }
}
