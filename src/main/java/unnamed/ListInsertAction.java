/*
 * A one-argument callback holding an index and a payload. opType 0 or 1 places the payload layout
 * shifted by minus index on y or x; any other value inserts the payload collection into the given
 * list at index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A [Function] that can be applied to perform many different runtime operations.
 */
// It is called with different types.
public final class ListInsertAction implements Function1 {
    public final byte opType;
    public final int index;
    public final Object payload;

    public ListInsertAction(int index, Collection payload) {
        this.opType = 2;
        this.index = index;
        this.payload = payload;
    }

    public ListInsertAction(LayoutBase layout, int index, byte opType) {
        this.opType = opType;
        this.payload = layout;
        this.index = index;
    }

    @Override
    public final Object invoke(Object immediateApplier) {
        byte b = opType;
        Unit unit = Unit.INSTANCE;
        Object layout = this.payload;
        int index = this.index;
        switch (b) {
            case 0:
            {
                LayoutBase layoutBase = (LayoutBase) layout;
                Placer placer = (Placer) immediateApplier;
                // Example: index 3 places the layout at (0, -3).
                Placer.place(placer, layoutBase, 0, -index);
                break;
            }
            case 1:
            {
                LayoutBase layoutBase = (LayoutBase) layout;
                Placer placer = (Placer) immediateApplier;
                Placer.place(placer, layoutBase, -index, 0);
                break;
            }
            default:
                // This branch returns the Boolean from addAll rather than Unit. An index outside 0
                // to list size throws IndexOutOfBoundsException.
                return ((List) immediateApplier).addAll(index, (Collection) layout);
        }
        return unit;
    }
}
