/*
 * Plain fields with no synchronization: they start at zero and callers add to them directly, as
 * CopyWriter does with bytes.
 */
package unnamed;

/**
 * Mutable byte counters of one copy: bytes done so far, bytes counted by the progress sink, and
 * the offset reached in the source. Each copy step uses the counter it owns.
 */
public final class DataSource {
    public long bytes;
    public long byteCount;
    public long offset;
}
