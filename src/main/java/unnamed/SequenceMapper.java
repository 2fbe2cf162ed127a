/*
 * A function that returns each element unchanged; invoke reads nothing but its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Element mapper of a flattened sequence; kind 15 hands each element on unchanged. */
public final class SequenceMapper implements Function1 {
    public final byte kind;

    public SequenceMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element;
    }
}
