/*
 * Builds STYLES with keys that pack two style ids as high<<6 | low. It holds a KeyOp for PRIMARY
 * with itself and two MoveOps between PRIMARY and SECONDARY. With ids 1 and 2 the keys are 65, 129
 * and 66.
 */
package unnamed;

public abstract class SpanStyleTable {

    public static final StyleMap STYLES;

    static {
        StyleRef styleRef = StyleRefs.PRIMARY;
        int i = styleRef.id;
        KeyOp keyOp = new KeyOp(styleRef, styleRef, 1);
        int i2 = styleRef.id;
        StyleRef styleRef2 = StyleRefs.SECONDARY;
        int i3 = styleRef2.id << 6 | i2;
        MoveOp moveOp = new MoveOp(styleRef, styleRef2, 0);
        int i4 = i2 << 6 | styleRef2.id;
        MoveOp moveOp2 = new MoveOp(styleRef2, styleRef, 0);
        StyleMap defaults = DefaultStyles.DEFAULT;
        StyleMap cs = new StyleMap();
        cs.put(i | i << 6, keyOp);
        cs.put(i3, moveOp);
        cs.put(i4, moveOp2);
        STYLES = cs;
    }
}
