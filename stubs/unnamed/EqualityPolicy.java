// Stand-in for the UI toolkit's SnapshotMutationPolicy under the name EqualityPolicy (policy objects implement this one).
package unnamed;

public interface EqualityPolicy extends MutationPolicy {
}
