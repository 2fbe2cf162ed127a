// Stand-in for the UI toolkit's ContentScale defaults (ContentScale.Inside as the painter default).
package unnamed;

public final class ContentScale {
    public static final SnapshotDefault DEFAULT = new SnapshotDefault();

    private ContentScale() {
    }
}
