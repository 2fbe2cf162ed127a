/*
 * Wraps the archive a check dialog is about; equality and hash come from the archive alone, so
 * entries for equal archives compare equal.
 */
package unnamed;

/** The container a check dialog is about. */
public final class SelectedEntry {
    public final ArchiveInfo archive;

    public SelectedEntry(ArchiveInfo archive) {
        // Calling getClass() makes a null archive fail with NullPointerException before it is
        // stored.
        archive.getClass();
        this.archive = archive;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SelectedEntry && ((SelectedEntry) other).archive.equals(archive);
    }

    @Override
    public final int hashCode() {
        return archive.hashCode();
    }
}
