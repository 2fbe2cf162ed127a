/*
 * Immutable progress snapshot for an add operation, holding an item index, bytes so far, an
 * expected total and a file count. Its equals, hashCode and toString all cover the four fields.
 */
package unnamed;

public final class AddProgress {
    public final int item;
    public final long bytes;
    public final long total;
    public final int fileCount;

    /**
     * Only bits 2, 4 and 8 of defaults are read, and each set bit replaces its argument. Defaults
     * 8 keeps item, bytes and total but stores fileCount 0; defaults 6 gives bytes 0 and total -1.
     */
    public AddProgress(int item, long bytes, long total, int fileCount, int defaults) {
        bytes = (defaults & 2) != 0 ? 0L : bytes;
        total = (defaults & 4) != 0 ? -1L : total;
        fileCount = (defaults & 8) != 0 ? 0 : fileCount;

        this.item = item;
        this.bytes = bytes;
        this.total = total;
        this.fileCount = fileCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddProgress)) return false;

        AddProgress progress = (AddProgress) other;
        if (this.item != progress.item) return false;
        if (this.bytes != progress.bytes) return false;
        if (this.total != progress.total) return false;
        return this.fileCount == progress.fileCount;
    }

    @Override
    public final int hashCode() {
        int result = MiscUtils.hashLong(MiscUtils.hashLong(Integer.hashCode(this.item) * 31, 31, this.bytes), 31, this.total);
        return Integer.hashCode(this.fileCount) + result;
    }

    @Override
    public final String toString() {
        return "AddProgress(item=" + this.item + ", bytes=" + this.bytes + ", total=" + this.total + ", fileCount=" + this.fileCount + ")";
    }
}
