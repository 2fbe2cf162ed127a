/*
 * Wraps a SeededState built once from the given seed at construction.
 */
package unnamed;

public final class StateHolder {
    public final SeededState state;

    public StateHolder(StateSeed initialState) {
        this.state = new SeededState(initialState);
    }
}
