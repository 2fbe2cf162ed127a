/*
 * Wraps Files.readAttributes as a one-argument Kotlin function over a Path. invoke casts its
 * argument and delegates, and any IOException is rethrown unchanged even though Function1.invoke
 * declares none.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the library's attribute reader: basic attributes of a path without following a
 * symbolic link (a link reads as neither regular file nor directory). Failures such as
 * NoSuchFileException leave unchanged.
 */
public final class AttributesReader extends FunctionReferenceImpl implements Function1 {
    public AttributesReader(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        // The kind byte is accepted and ignored; only the reference metadata goes to
        // FunctionReferenceImpl.
        super(arity, receiver, owner, name, signature, flags);
    }

    public Object readAttributes(Path path) {
        try {
            // NOFOLLOW_LINKS makes a symbolic link report its own attributes, so isSymbolicLink is
            // true for it.
            return Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object path) {
        return readAttributes((Path) path);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
