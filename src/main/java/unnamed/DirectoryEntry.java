/*
 * Both fields are set once and held as given, with no checks on either.
 */
package unnamed;

/** One entry of a directory listing from the worker: its name and stat. */
public final class DirectoryEntry {
    public final String name;
    public final StatResult stat;

    public DirectoryEntry(String name, StatResult stat) {
        this.name = name;
        this.stat = stat;
    }
}
