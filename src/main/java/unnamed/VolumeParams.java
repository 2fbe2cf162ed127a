package unnamed;

/**
 * What a new container is made of: label, file system (ext4 or exFAT), size in bytes, password,
 * key profile code (9 or 10; see FileUtils.ALGORITHMS), compatibility flag, and the compression
 * choice of the form (null when off).
 */
public final class VolumeParams {
    public final String label;
    public final boolean ext4;
    public final long sizeBytes;
    public final byte[] key;
    public final int code;
    public final boolean flag;
    public final Object compression;

    public VolumeParams(String label, boolean ext4, long sizeBytes, byte[] key, int code, boolean flag, Object compression) {
        this.label = label;
        this.ext4 = ext4;
        this.sizeBytes = sizeBytes;
        this.key = key;
        this.code = code;
        this.flag = flag;
        this.compression = compression;
    }
}
