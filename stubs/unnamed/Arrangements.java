// Stand-in for the UI toolkit's Arrangement object (Top, vertical default).
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement top = new SpacedArrangement(0.0F, null);
    public static final VerticalArrangement vertical = top;

    public static final SnapshotDefault defaultArrangement = new SnapshotDefault();

    private Arrangements() {
    }
}
