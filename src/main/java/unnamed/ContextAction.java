/*
 * Each call reads the free space from LibraryManager again. Kind 3 turns that number into a
 * yes-or-no answer; every other kind returns the number.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Questions about the library's storage. Kind 1: free bytes in the containers directory. Kind 3:
 * whether a container of minimum size (8 MiB) still fits with the reserve kept free.
 */
public final class ContextAction implements Function0 {
    public final Context context;
    public final byte kind;

    public ContextAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long free = LibraryManager.instance.getFreeSpace(context);
        if (kind == 3) {
            // 8388608 is 8 × 1024 × 1024 bytes. hasSpaceFor weighs it against the free bytes just
            // read.
            return LibraryManager.hasSpaceFor(8388608L, free);
        }
        // Returned as a boxed Long for every kind other than 3.
        return free;
    }
}
