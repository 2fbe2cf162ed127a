/*
 * A Kotlin function reference object: invoked with a File, it calls AppUtils.fsyncFile on it and
 * returns Unit. SYNC_DIRECTORY is its shared instance.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SyncDirectoryReference extends FunctionReferenceImpl implements Function1 {
    public static final SyncDirectoryReference SYNC_DIRECTORY = new SyncDirectoryReference(1, AppUtils.class, "syncDirectory", "syncDirectory(Ljava/io/File;)V", 1);

    public SyncDirectoryReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        File file = (File)arg;
        // A null argument throws NullPointerException here, before fsyncFile is called.
        file.getClass();
        AppUtils.fsyncFile(file);
        return Unit.INSTANCE;
    }
}
