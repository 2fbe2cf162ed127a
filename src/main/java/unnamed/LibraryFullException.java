package unnamed;

import java.io.IOException;

/** The library would exceed its entry limit, or its index would exceed the 8 MiB read limit. */
public final class LibraryFullException extends IOException {
    public LibraryFullException() {
        super("library full");
    }
}
