/*
 * Places a box inside a larger space by bias and returns the offset. Sizes and the result are
 * packed longs, with width or x in the high 32 bits and height or y in the low 32 bits. A bias of
 * -1 gives offset 0, 0 centres the box, and 1 pushes it to the far edge. The horizontal bias is
 * mirrored for any layout direction other than Ltr.
 */
package unnamed;

public final class BiasAlignment implements DurationMapper {
    public final float horizontalBias;
    public final float verticalBias;

    @Override
    public final long combine(long size, long space, LayoutDirection layoutDirection) {
        // Half the leftover height from the low 32 bits; for example, space 80 and size 20 give
        // 30.
        float halfHeight = (((int) (4294967295L & space)) - ((int) (4294967295L & size))) / 2.0f;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float horizontal = this.horizontalBias;
        if (layoutDirection != ltr) {
            horizontal *= -1.0f;
        }
        float halfWidth = (((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f;
        float vertical = verticalBias;
        // The offset is (1 + bias) times half the leftover, rounded. With 60 spare width, bias 0
        // gives 30, bias -1 gives 0 and bias 1 gives 60.
        int round = Math.round((1.0f + horizontal) * halfWidth);
        long high = ((long) round) << 32;
        return (4294967295L & ((long) Math.round((1.0f + vertical) * halfHeight))) | high;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        // Float.compare makes NaN equal to itself and 0.0 differ from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return MiscUtils.appendFloatChar(sb, this.verticalBias, ')');
    }

}
