// Stand-in for the UI toolkit's MutableInteractionSource (emit, interactions).
package unnamed;

public class InteractionSource {
    public Object interactions;

    public Object emit(Object interaction, Continuation continuation) {
        return null;
    }
}
