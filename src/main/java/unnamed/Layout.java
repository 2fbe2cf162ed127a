package unnamed;

/**
 * Byte layout of a hex format: wrap = no line or group separators, chunked = no byte separator,
 * prefix or suffix. DEFAULT has both, so bytes are written back to back.
 */
public final class Layout {
    public static final Layout DEFAULT = new Layout(true, true);

    public final boolean wrap;
    public final boolean chunked;

    public Layout(boolean wrap, boolean chunked) {
        this.wrap = wrap;
        this.chunked = chunked;
    }
}
