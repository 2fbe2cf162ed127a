/*
 * An immutable request that pairs a library entry with the kind of key operation asked for.
 */
package unnamed;

/**
 * The screen's event asking for a library container's new keys (change password) or for its
 * password to upgrade it into a new entry. Each request is its own event, so its fields start empty.
 */
public final class KeyChange {
    public final ArchiveInfo archive;
    public final boolean upgrade;

    public KeyChange(ArchiveInfo archive, boolean upgrade) {
        // Throws NullPointerException when archive is null.
        archive.getClass();
        this.archive = archive;
        this.upgrade = upgrade;
    }
}
