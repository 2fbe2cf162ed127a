// Stand-in for androidx.core.graphics.Insets under the name InsetsWrapper uses.
package unnamed;

public class InsetsValues extends Insets {
    public InsetsValues(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public static InsetsValues of(int left, int top, int right, int bottom) {
        return new InsetsValues(left, top, right, bottom);
    }
}
