// Stand-in for the state built from a seed by StateHolder.
package unnamed;

public class SeededState {
    public SeededState(StateSeed seed) {
    }
}
