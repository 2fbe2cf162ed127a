package unnamed;

/** Size and free space of an open volume in bytes (reply of worker op 7). */
public final class VolumeSpace {
    public final long total;
    public final long free;

    public VolumeSpace(long total, long free) {
        this.total = total;
        this.free = free;
    }
}
