package unnamed;

/** Bytes handled so far by one copy step (written, then read back). */
public final class ByteCounter {
    public long bytes;
}
