package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/** Reads into a buffer through a Retrier (kind 19), so a stalled or cancelled provider ends the read. */
public final class RetriedReader implements Function1 {
    public final Retrier retrier;
    public final InputStream input;
    public final byte kind;

    public RetriedReader(Retrier retrier, InputStream input, byte kind) {
        this.retrier = retrier;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object buffer) {
        return retrier.call(() -> {
            try {
                return input.read((byte[]) buffer);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
