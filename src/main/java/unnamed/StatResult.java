/*
 * An immutable stat record; isFile and isDirectory test the type code, and any other code answers
 * false to both.
 */
package unnamed;

/** A node inside an open volume as the worker reports it: type (1 file, 2 directory), size, mtime in ms. */
public final class StatResult {
    public final int type;
    public final long size;
    public final long mtime;

    public StatResult(int type, long size, long mtime) {
        this.type = type;
        this.size = size;
        this.mtime = mtime;
    }

    public boolean isFile() {
        return type == 1;
    }

    public boolean isDirectory() {
        return type == 2;
    }
}
