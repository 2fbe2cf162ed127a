// Stand-in for the UI toolkit's animated colour State.
package unnamed;

public interface AnimatedColorState {
}
