// Stand-in for the UI toolkit's Interaction type in elevation animation.
package unnamed;

public interface SnapState extends AnimationState {
}
