/*
 * A function that maps each inner Sequence to its iterator. A non-Sequence argument throws
 * ClassCastException, and kind does not change the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Gives the iterator of each inner sequence of a flattened sequence (kind 1). */
public final class IteratorSelector implements Function1 {
    public final byte kind;

    public IteratorSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object inner) {
        return ((Sequence) inner).iterator();
    }
}
