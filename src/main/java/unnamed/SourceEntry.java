/*
 * Value record of a source item, holding its id, its name and whether it is a directory. Equality,
 * hashing and the text form all cover the three fields.
 */
package unnamed;

public final class SourceEntry {

    public final String id;
    public final String name;
    public final boolean directory;

    public SourceEntry(String id, String name, boolean directory) {
        this.id = id;
        this.name = name;
        this.directory = directory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SourceEntry)) {
                return false;
            } else {
                SourceEntry sourceEntry = (SourceEntry) other;
                // id and name are compared with equals, so both must be non-null here and in
                // hashCode.
                if (!this.id.equals(sourceEntry.id) || !this.name.equals(sourceEntry.name) || this.directory != sourceEntry.directory) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains id, name and directory with a factor of 31, the same fields equals
        // compares.
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        return result * 31 + Boolean.hashCode(this.directory);
    }

    @Override
    public final String toString() {
        return "SourceEntry(id=" + this.id + ", name=" + this.name + ", directory=" + this.directory + ")";
    }
}
