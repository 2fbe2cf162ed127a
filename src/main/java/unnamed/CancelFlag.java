package unnamed;

/** Time (elapsedRealtime) of the last progress message the library export showed. */
public final class CancelFlag {
    public long value;
}
