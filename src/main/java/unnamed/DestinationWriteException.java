/*
 * As an IOException it passes through code that handles I/O failures, with a fixed message and the
 * worker's error kept as its cause.
 */
package unnamed;

import java.io.IOException;

/**
 * Writing into the open container failed; the cause is the worker's error.
 */
public final class DestinationWriteException extends IOException {
    public DestinationWriteException(Throwable cause) {
        super("destination write failed", cause);
    }
}
