package unnamed;

/**
 * What the worker reports after unlocking a volume (reply of op 1/107): the file system ("exfat" or
 * "ext4") and flag bits: 1 writable, 2 recovery only, 4 needs repair, 8 existing (mounted writable
 * before), 16 dirty (not closed cleanly before this mount).
 */
public final class VolumeInfo {
    public final String fileSystem;
    public final boolean readOnly;
    public final boolean recoveryOnly;
    public final boolean needsRepair;
    public final boolean existing;
    public final boolean dirty;

    public VolumeInfo(int bits, String fileSystem) {
        this.fileSystem = fileSystem;
        this.readOnly = (bits & 1) == 0;
        this.recoveryOnly = (bits & 2) != 0;
        this.needsRepair = (bits & 4) != 0;
        this.existing = (bits & 8) != 0;
        this.dirty = (bits & 16) != 0;
    }
}
