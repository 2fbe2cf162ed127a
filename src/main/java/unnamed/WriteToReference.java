/*
 * Wraps ByteArrayOutputStream.writeTo as a one-argument Kotlin function that takes the target
 * stream, with the buffer as the bound receiver.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to ByteArrayOutputStream.writeTo(OutputStream): writes the buffered bytes out. */
public final class WriteToReference extends FunctionReferenceImpl implements Function1 {
    public WriteToReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object output) {
        // Function1.invoke cannot declare IOException, so a failed write escapes unchecked with
        // its original type; a successful call always returns Unit.
        try {
            ((ByteArrayOutputStream) receiver).writeTo((OutputStream) output);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
