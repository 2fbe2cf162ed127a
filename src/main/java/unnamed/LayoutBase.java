/*
 * Base layout node that keeps a requested size packed into one long, clamps it to the current size
 * constraints and stores the clamped width, height and centring offset. Changing position or
 * sizeSpec recalculates only when the new value actually differs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LayoutBase {

    public long position = 0L;
    public long sizeSpec = LayoutDefaults.DEFAULT_SPEC;
    public long offset = 0L;
    public int width;
    public int height;

    public LayoutBase() {
    }//construtor

    public abstract void applyLayout(long j, float f, Function1 dragEdge);

    public Object getContent() {
        return null;
    }

    public final void setPosition(long x) {
        long keys = this.position;
        if (!PositionUtils.areEqual((long)keys, (long)x)) {
            this.position = x;
            recalculate();
        }
    }//end fun

    public final void recalculate() {
        // The high 32 bits are clamped against the width range and the low 32 bits against the
        // height range.
        int actualX = RangeUtils.clamp((int) (this.position >> 32), SizeSpec.minWidth(this.sizeSpec), SizeSpec.maxWidth(this.sizeSpec));
        this.width = actualX;
        int specX = RangeUtils.clamp((int)(this.position & 0xffffffffL), SizeSpec.minHeight(this.sizeSpec), SizeSpec.maxHeight(this.sizeSpec));
        this.height = specX;
        // The offset is half the gap on each axis, packed the same way. Example: a requested width
        // of 100 clamped to 80 gives an x offset of (80-100)/2 = -10. The low half is masked so
        // that a negative y offset cannot overwrite the high half.
        this.offset = ((long) ((actualX - ((int)(this.position >> 32)) ) / 2) << 32) | (0xffffffffL & (specX - ((int)(this.position & 0xffffffffL)) ) / 2);
    }//end fun

    public abstract int measureMain(MeasureScope measureScope);

    public final void setSizeSpec(long sizeSpec) {
        if (!SizeSpec.areEqual(this.sizeSpec, sizeSpec)) {
            this.sizeSpec = sizeSpec;
            recalculate();
        }
    }//end

    public int getX() {
        return ((int)(this.position & 0xffffffffL));
    }

    public int getY() {
        return ((int) (this.position >> 32));
    }
}//class
