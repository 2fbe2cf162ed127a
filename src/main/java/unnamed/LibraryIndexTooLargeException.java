package unnamed;

import java.io.IOException;

/** The library index file is larger than it may be read. */
public final class LibraryIndexTooLargeException extends IOException {
    public LibraryIndexTooLargeException(String message) {
        super(message);
    }
}
