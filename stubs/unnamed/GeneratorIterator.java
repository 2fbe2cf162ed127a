// Stand-in for kotlin.sequences.GeneratorSequence's iterator.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

public final class GeneratorIterator implements Iterator {
    public final Sequence sequence;

    public GeneratorIterator(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        // Always false here, unlike Kotlin's generator iterator, which yields the elements.
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
