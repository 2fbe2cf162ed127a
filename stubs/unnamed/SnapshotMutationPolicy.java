// Stand-in for the UI toolkit's SnapshotMutationPolicy (base of MutationPolicy and EqualityPolicy).
package unnamed;

public interface SnapshotMutationPolicy {
    boolean equivalent(Object first, Object second);
}
