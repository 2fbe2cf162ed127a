/*
 * invoke streams the whole source file into the given OutputStream with Files.copy, without
 * flushing or closing it, so the stream stays the caller's to finish.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes the bytes of a damaged library index into the backup file's stream (kind 17). */
public final class DamagedBackupWriter implements Function1 {
    public final File source;
    public final byte kind;

    public DamagedBackupWriter(File source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object output) {
        try {
            // Files.copy writes the bytes at the stream's current position; a missing or
            // unreadable source raises IOException.
            Files.copy(source.toPath(), (OutputStream) output);
        } catch (IOException e) {
            // Rethrown unchecked, since Function1.invoke cannot declare IOException.
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
