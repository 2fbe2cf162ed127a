// Stand-in for the UI toolkit's MutableInteractionSource.
package unnamed;

public interface InteractionSourceRef {
}
