package unnamed;

/**
 * Tuning values read through PropertyReader under the named properties, plus marker objects told
 * apart by their names.
 */
public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = PropertyReader.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final NamedMarker permit = new NamedMarker("PERMIT", (byte) 1);
    public static final NamedMarker taken = new NamedMarker("TAKEN", (byte) 1);
    public static final NamedMarker broken = new NamedMarker("BROKEN", (byte) 1);
    public static final NamedMarker cancelled = new NamedMarker("CANCELLED", (byte) 1);
    public static final int segmentSize = PropertyReader.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

}
