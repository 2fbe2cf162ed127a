// Stand-in for the UI toolkit's Interaction (hover/focus) in elevation animation.
package unnamed;

public interface RepeatState extends AnimationState {
}
