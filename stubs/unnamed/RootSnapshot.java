// Stand-in for the UI toolkit's GlobalSnapshot.
package unnamed;

public class RootSnapshot extends Snapshot {
    public static final RootSnapshot INSTANCE = new RootSnapshot();

    public RootSnapshot() {
    }
}
