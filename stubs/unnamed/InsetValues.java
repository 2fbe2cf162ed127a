// Stand-in for androidx.core.graphics.Insets (top of the insets name chain: Insets and InsetsValues extend it).
package unnamed;

public class InsetValues {
    public static final InsetValues EMPTY = new InsetValues(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
