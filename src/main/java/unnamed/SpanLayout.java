/*
 * Layout node with a fixed requested size, packing x into the high 32 bits of position and y into
 * the low 32 bits. Every type byte takes the same packing path, after which setPosition clamps the
 * size through recalculate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SpanLayout extends LayoutBase {

    public final byte type;

    @Override
    public final void applyLayout(long j, float f, Function1 dragEdge) {
        byte type = this.type;
    }//end fun

    private final void applyStartEdge(long j, float f, Function1 dragEdge) {
    }//end fun

    private final void applyEndEdge(long j, float f, Function1 dragEdge) {
    }//end fun

    private final void applyCenter(long j, float f, Function1 dragEdge) {
    }//end fun

    @Override
    public final int measureMain(MeasureScope measureScope) {
        // Returns Integer.MIN_VALUE for every scope.
        return Integer.MIN_VALUE;
    }

    public SpanLayout(int x, int y, byte b) {
        super();
        this.type = b;
        switch (this.type) {
            case 0:
            {
                // The mask stops a negative y from sign-extending into x; for example, x=3 and
                // y=-1 pack as 0x00000003FFFFFFFF.
                setPosition((0xffffffffL & y) | ((long) x << 32));
                break;
            }

            case 1:
            {
                setPosition((0xffffffffL & y) | ((long) x << 32));
                break;
            }

            default:
            {
                setPosition((0xffffffffL & y) | ((long) x << 32));
                break;
            }
        }//switch
    }//construtor
}//class
