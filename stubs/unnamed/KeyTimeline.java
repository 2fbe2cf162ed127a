// Stand-in for the UI toolkit's keyframes timeline.
package unnamed;

public class KeyTimeline {
    public int keyAt(int p0) {
        return 0;
    }

    public int size;

    public int[] keys;
}
