/*
 * Semaphore settings read once through PropertyReader under kotlinx.coroutines property names.
 * There are also four named marker codes: PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = PropertyReader.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final NamedCode permit = new NamedCode("PERMIT", (byte) 1);
    public static final NamedCode taken = new NamedCode("TAKEN", (byte) 1);
    public static final NamedCode broken = new NamedCode("BROKEN", (byte) 1);
    public static final NamedCode cancelled = new NamedCode("CANCELLED", (byte) 1);
    public static final int segmentSize = PropertyReader.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

}
