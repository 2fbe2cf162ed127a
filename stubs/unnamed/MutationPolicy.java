// Stand-in for the UI toolkit's SnapshotMutationPolicy under the name MutationPolicy.
package unnamed;

public interface MutationPolicy extends SnapshotMutationPolicy {
}
