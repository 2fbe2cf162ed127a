/*
 * Read-only window into another AbstractList, mapping each index through a fixed offset without
 * copying elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;
import kotlin.collections.AbstractList;

public final class SubList extends AbstractList implements RandomAccess {
    public final AbstractList source;
    public final int offset;
    public final int size;

    public SubList(AbstractList source, int offset, int end) {
        super();
        this.source = source;
        this.offset = offset;

        // end must fit within the source size; the window covers [offset, end).
        RangeUtils.checkRange(offset, end, source.getSize());

        // Example: offset 2, end 7 gives size 5.
        this.size = end - offset;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= size) {
            Assertions.throwIndexOutOfBounds(MiscUtils.concatIntPair("index: ", index, ", size: ", size));
            return null;
        }
        // Example: with offset 2, get(1) reads source index 3.
        return source.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeUtils.checkRange(fromIndex, toIndex, size);
        // Nesting points straight at the original source, so windows never stack: subList(1, 3) of
        // the offset-2 window becomes SubList(source, 3, 5).
        return new SubList(source, offset + fromIndex, offset + toIndex);
    }
}
