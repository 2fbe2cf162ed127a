/*
 * A single class serves both steps by branching on kind. Kind 2 returns a ChunkInfo built on
 * context and the uri, with a PasswordGenerator of kind 19. Every other kind, not only 3, treats
 * the argument as a File, syncs it and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Steps of importing a received container, picked by kind: 2 opens the received document as the
 * copy source; 3 syncs the library's container directory after the copy was moved in, so the new
 * name survives a crash.
 */
public final class DestinationNameProvider implements Function1 {
    public final Context context;
    public final byte kind;

    public DestinationNameProvider(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        if (kind == 2) {
            Uri uri = (Uri) argument;
            // A null uri throws NullPointerException here, before ChunkInfo is built.
            uri.getClass();
            return new ChunkInfo(context, uri, new PasswordGenerator((byte) 19));
        }
        try {
            // Any kind other than 2 arrives here, and the argument must then be a File.
            AppUtils.fsyncFile((File) argument);
        } catch (Exception e) {
            // The explicit type argument makes the checked failure propagate unchecked; the throw
            // keyword is only for flow analysis.
            throw DestinationNameProvider.<RuntimeException>sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
