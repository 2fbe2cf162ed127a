// Stand-in for the UI toolkit's current-snapshot lookup.
package unnamed;

public final class Snapshots {
    private Snapshots() {
    }

    public static Snapshot current() {
        // Always null, unlike Compose's current snapshot.
        return null;
    }
}
