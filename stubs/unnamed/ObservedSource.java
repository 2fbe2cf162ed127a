// Stand-in for the UI toolkit's observed source of a snapshotFlow.
package unnamed;

public class ObservedSource {
}
