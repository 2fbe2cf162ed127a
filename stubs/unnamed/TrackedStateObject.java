// Stand-in for the UI toolkit's StateObject with read tracking.
package unnamed;

public interface TrackedStateObject {
    default boolean wasReadIn(int p0) {
        return false;
    }

    default void markReadIn(int p0) {
    }
}
