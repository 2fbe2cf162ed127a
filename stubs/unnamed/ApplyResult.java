// Stand-in for the UI toolkit's SnapshotApplyResult (check throws on failure).
package unnamed;

public class ApplyResult {
    /**
     * Never throws here; the toolkit's Failure result throws from check.
     */
    public void check() {
    }
}
