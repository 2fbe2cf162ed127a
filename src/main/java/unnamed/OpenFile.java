/*
 * Names an open file in the worker's volume by handle and path.
 */
package unnamed;

/** A file opened in the worker's volume, known by its worker handle. */
public final class OpenFile {
    public final int handle;
    public final String path;

    /**
     * Nothing is checked here; the path may be null.
     */
    public OpenFile(int handle, String path) {
        this.handle = handle;
        this.path = path;
    }
}
