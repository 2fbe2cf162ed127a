// Stand-in for a collector kept across a suspension (ContinuationState).
package unnamed;

public interface Accumulator {
    default void add(Object item) {
    }
}
