package unnamed;

public final class ForwardingTransform extends Transform {
    public Function callback;

    /**
     * Hands each vertex to callback, then returns it unchanged. callback must be non-null.
     */
    @Override
    public final Element transformVertex(Element vertex) {
        this.callback.invoke(vertex);
        return vertex;
    }
}
