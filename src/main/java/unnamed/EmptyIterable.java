package unnamed;

import java.util.Iterator;

/**
 * A shared stateless instance. Every iterator is the EmptyIterator singleton.
 */
public final class EmptyIterable implements TraverserHandle {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
