package unnamed;

import java.io.IOException;

/** A library scan could not finish, so the library cannot be rebuilt from the directory. */
public final class LibraryScanException extends IOException {
    public LibraryScanException(String message) {
        super(message);
    }
}
