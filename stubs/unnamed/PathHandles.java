// Stand-in for the UI toolkit's Path factory (Path()).
package unnamed;

public final class PathHandles {
    private PathHandles() {
    }

    public static PathHandle create() {
        // Gives null here, while the toolkit's Path() builds a new path.
        return null;
    }
}
