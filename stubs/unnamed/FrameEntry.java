// Stand-in for the UI toolkit's keyframe entry.
package unnamed;

public class FrameEntry {
    public Combiner value;

    public Interpolator interpolator;
}
