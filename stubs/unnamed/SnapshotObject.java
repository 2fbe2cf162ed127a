// Stand-in for the UI toolkit's StateObject.
package unnamed;

public class SnapshotObject {
}
