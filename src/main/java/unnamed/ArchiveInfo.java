/*
 * Immutable record of one library container. The constructor rejects a null id, label, file or
 * grantToken, while sealedPassword may be null. copy builds a modified entry under a bit mask, and
 * equals and hashCode compare all ten fields, so any changed field makes entries unequal. toString
 * leaves out both the sealed password and the grant token.
 */
package unnamed;

import java.util.Objects;

/**
 * One container of the library, as stored in no_backup/library.json. id is 32 lowercase hex
 * characters, file is "<32 hex>.vdf" in the containers directory, grantToken is the storage root id
 * under which documents of the open container are granted (replaced to revoke those grants).
 */
public final class ArchiveInfo {
    public final String id;
    public final String label;
    public final String file;
    public final boolean readOnly;
    public final int idleMinutes;
    public final boolean preserveGrants;
    public final long lastUsed;
    public final String grantToken;
    /**
     * The only reference field allowed to be null.
     */
    public final String sealedPassword;
    public final boolean networkRecovery;

    public ArchiveInfo(String id, String label, String file, boolean readOnly, int idleMinutes, boolean preserveGrants,
                       long lastUsed, String grantToken, String sealedPassword, boolean networkRecovery) {
        // requireNonNull throws NullPointerException at once, so a bad entry fails when it is
        // built rather than when it is used later.
        this.id = Objects.requireNonNull(id);
        this.label = Objects.requireNonNull(label);
        this.file = Objects.requireNonNull(file);
        this.readOnly = readOnly;
        this.idleMinutes = idleMinutes;
        this.preserveGrants = preserveGrants;
        this.lastUsed = lastUsed;
        this.grantToken = Objects.requireNonNull(grantToken);
        this.sealedPassword = sealedPassword;
        this.networkRecovery = networkRecovery;
    }

    /**
     * Copy with some fields replaced. Bit n of mask (n = 1 for label ... 8 for sealedPassword) keeps
     * the entry's own value instead of the argument; id and networkRecovery are always kept.
     */
    public static ArchiveInfo copy(ArchiveInfo entry, String label, String file, boolean readOnly, int idleMinutes,
                                   boolean preserveGrants, long lastUsed, String grantToken, String sealedPassword, int mask) {
        // Bit value 1 is never read. Mask 510, which sets every bit from 2 to 256, gives a
        // field-for-field copy. Mask 0 takes every replaceable field from the arguments, which
        // must then include a non-null label, file and grantToken or the constructor throws.
        return new ArchiveInfo(entry.id,
                (mask & 2) != 0 ? entry.label : label,
                (mask & 4) != 0 ? entry.file : file,
                (mask & 8) != 0 ? entry.readOnly : readOnly,
                (mask & 16) != 0 ? entry.idleMinutes : idleMinutes,
                (mask & 32) != 0 ? entry.preserveGrants : preserveGrants,
                (mask & 64) != 0 ? entry.lastUsed : lastUsed,
                (mask & 128) != 0 ? entry.grantToken : grantToken,
                (mask & 256) != 0 ? entry.sealedPassword : sealedPassword,
                entry.networkRecovery);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArchiveInfo)) {
            return false;
        }
        ArchiveInfo o = (ArchiveInfo) other;
        // sealedPassword is compared with Objects.equals because it may be null; the other
        // reference fields are non-null by construction.
        return id.equals(o.id) && label.equals(o.label) && file.equals(o.file) && readOnly == o.readOnly
                && idleMinutes == o.idleMinutes && preserveGrants == o.preserveGrants && lastUsed == o.lastUsed
                && grantToken.equals(o.grantToken) && Objects.equals(sealedPassword, o.sealedPassword)
                && networkRecovery == o.networkRecovery;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, so equal entries always hash alike.
        return Objects.hash(id, label, file, readOnly, idleMinutes, preserveGrants, lastUsed, grantToken, sealedPassword,
                networkRecovery);
    }

    @Override
    public String toString() {
        // The sealed password is not printed.
        return "ArchiveInfo(id=" + id + ", label=" + label + ", file=" + file + ", readOnly=" + readOnly
                + ", idleMinutes=" + idleMinutes + ", preserveGrants=" + preserveGrants + ", lastUsed=" + lastUsed
                + ", networkRecovery=" + networkRecovery + ")";
    }
}
