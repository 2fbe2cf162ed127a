// Stand-in for the UI toolkit's immutable boolean state (emoji loaded).
package unnamed;

public final class ResolvedState {
    public final boolean value;

    public ResolvedState(boolean value) {
        this.value = value;
    }
}
