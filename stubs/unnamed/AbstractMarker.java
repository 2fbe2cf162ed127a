// Stand-in for the UI toolkit's Interaction interface (FocusInteraction-like marker).
package unnamed;

public interface AbstractMarker extends AnimationState {
}
