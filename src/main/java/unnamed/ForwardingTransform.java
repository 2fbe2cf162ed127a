/*
 * Hands each vertex to callback, which must be set first, and returns it unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingTransform extends Transform {
    public Function1 callback;

    @Override
    public final Element transformVertex(Element vertex) {
        this.callback.invoke(vertex);
        return vertex;
    }
}
