/*
 * Value object pairing a container with a notify flag. Equality covers both fields, so two
 * requests for the same entry differ only when notifyUser differs.
 */
package unnamed;

/**
 * The screen's event about one container (its settings sheet). notifyUser asks the sheet to show
 * the change just made; the copy kept as the current event has it cleared, so it shows once.
 */
public final class ArchiveRequest {
    public final ArchiveInfo archive;
    public final boolean notifyUser;

    public ArchiveRequest(ArchiveInfo archive, boolean notifyUser) {
        // getClass on a null archive throws NullPointerException, so a null is rejected before it
        // is stored.
        archive.getClass();
        this.archive = archive;
        this.notifyUser = notifyUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArchiveRequest)) return false;
        ArchiveRequest o = (ArchiveRequest) other;
        return archive.equals(o.archive) && notifyUser == o.notifyUser;
    }

    @Override
    public final int hashCode() {
        return archive.hashCode() * 31 + Boolean.hashCode(notifyUser);
    }
}
