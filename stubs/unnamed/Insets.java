// Stand-in for androidx.core.graphics.Insets under the name WindowInsetsImplBase uses.
package unnamed;

public class Insets extends InsetValues {
    public Insets(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public static Insets of(int left, int top, int right, int bottom) {
        return new Insets(left, top, right, bottom);
    }
}
