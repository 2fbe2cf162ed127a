/*
 * Adapts a HorizontalAlignment to the CrossAxisAlignment contract. Equality and hash code depend
 * only on the wrapped alignment, so two wrappers around equal alignments are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCrossAxisAlignment extends CrossAxisAlignment {
    public final HorizontalAlignment alignment;

    public HorizontalCrossAxisAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.alignment, ((HorizontalCrossAxisAlignment) other).alignment);
        }
    }

    @Override
    public int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final int align(int space, int size, LayoutDirection layoutDirection) {
        // The arguments are swapped on purpose: space and size arrive in that order but are passed
        // on as size, then space.
        return this.alignment.align(size, space, layoutDirection);
    }

    @Override
    public String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ')';
    }
}
