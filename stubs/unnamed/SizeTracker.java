// Stand-in for the UI toolkit's size tracker (size state, source).
package unnamed;

public class SizeTracker {
    public SnapshotState size;
    public StateSourceImpl source;
}
