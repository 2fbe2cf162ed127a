// Stand-in for the UI toolkit's animated colour State (holds the colour it jumps to).
package unnamed;

public class AnimatedColorState {
    public final Object value;

    public AnimatedColorState(Object value) {
        this.value = value;
    }
}
