/*
 * An immutable value: two actions are equal when their entries are equal and their flags match.
 */
package unnamed;

/**
 * The rename dialog of one container, as the screen's current event. nameTaken is set when the
 * last label tried was refused (empty or already used), so the dialog stays open and says so.
 */
public final class RenameAction {
    public final ArchiveInfo entry;
    public final boolean nameTaken;

    public RenameAction(ArchiveInfo entry, boolean nameTaken) {
        // A null entry throws NullPointerException here.
        entry.getClass();
        this.entry = entry;
        this.nameTaken = nameTaken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RenameAction)) return false;
        RenameAction o = (RenameAction) other;
        return entry.equals(o.entry) && nameTaken == o.nameTaken;
    }

    @Override
    public final int hashCode() {
        // Example: an entry hash of 10 with nameTaken false gives 10 * 31 + 1237 = 1547;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return entry.hashCode() * 31 + Boolean.hashCode(nameTaken);
    }

    @Override
    public final String toString() {
        // Shows only the entry's id, not the whole entry.
        return "RenameAction(entry=" + entry.id + ", nameTaken=" + nameTaken + ")";
    }
}
