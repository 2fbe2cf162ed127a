/*
 * Lets an InputStream's read(byte[]) be called as a Function1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to InputStream.read(byte[]): bytes read, or -1 at the end. */
public final class ReadCall extends FunctionReferenceImpl implements Function1 {
    public ReadCall(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object buffer) {
        try {
            // Fills as much of the buffer as one read gives and returns the count boxed; an
            // IOException leaves unchecked and unchanged.
            return ((InputStream) receiver).read((byte[]) buffer);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so that callers can write throw sneakyThrow(e); it
        // never returns.
        throw (T) thrown;
    }
}
