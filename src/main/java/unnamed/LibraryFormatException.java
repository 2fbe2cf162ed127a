package unnamed;

import java.io.IOException;

/** The library index does not have the expected shape. */
public final class LibraryFormatException extends IOException {
    public LibraryFormatException(String message) {
        super(message);
    }
}
