/*
 * One class covers both outcomes. The constructor used decides which fields are set, and the rest
 * stay null or false.
 */
package unnamed;

import java.io.File;

/**
 * Result of bringing a container into the library. Published: the library entry and whether the
 * publication was confirmed. Staged: the copied file, its label and the header's volume type,
 * before it is published.
 */
public final class ImportedFile {
    public final ArchiveInfo archiveInfo;
    public final boolean success;
    public final File file;
    public final String label;
    public final VolumeType volumeType;

    public ImportedFile(ArchiveInfo archiveInfo, boolean success) {
        this.archiveInfo = archiveInfo;
        this.success = success;
        this.file = null;
        // label is copied from archiveInfo, so a null archiveInfo throws NullPointerException.
        this.label = archiveInfo.label;
        this.volumeType = null;
    }

    public ImportedFile(File file, String label, VolumeType volumeType) {
        this.archiveInfo = null;
        // A staged result always reports success false. The two cases differ in which of
        // archiveInfo and file is non-null.
        this.success = false;
        this.file = file;
        this.label = label;
        this.volumeType = volumeType;
    }
}
