// Stand-in for the UI toolkit's animation value source (reads a value for a token).
package unnamed;

public class Source {
    public Object read(Token token) {
        return null;
    }

    /** As ScheduledCallback reads it: the animation spec (transform) and the target value. */
    public IntervalBuilder getTransform() {
        return null;
    }

    public Object getValue() {
        return null;
    }
}
