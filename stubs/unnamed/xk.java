// Stand-in for the UI toolkit's columnMeasurePolicy (obfuscated xk.a: arrangement, horizontal alignment).
package unnamed;

public final class xk {
    private xk() {
    }

    public static RowPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowPolicy.of(RowPolicy.COLUMN);
    }
}
