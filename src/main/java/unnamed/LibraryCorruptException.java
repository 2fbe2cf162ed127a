package unnamed;

import java.io.IOException;

/** The library index exists but cannot be read; a rescan can rebuild it and keep the old copy. */
public final class LibraryCorruptException extends IOException {
    public LibraryCorruptException(Throwable cause) {
        super("library index corrupt", cause);
    }
}
