// Stand-in for the UI toolkit's Interaction (press/drag/hover/focus) in elevation animation.
package unnamed;

public interface AnimationState {
}
