// Stand-in for the UI toolkit's vectorized animation spec.
package unnamed;

public class IntervalBuilder {
    public IntervalBuilder() {
    }
}
