/*
 * Wraps a static AppUtils call as a one-argument Kotlin function object. The shared syncDirectory
 * instance is built with arity 1 and owner AppUtils.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that passes a File to AppUtils.fsyncFile and returns Unit.
 */
public final class SyncDirectoryFunction extends FunctionReferenceImpl implements Function1 {

    public static final SyncDirectoryFunction syncDirectory = new SyncDirectoryFunction(1, AppUtils.class, "syncDirectory", "syncDirectory(Ljava/io/File;)V", 1);

    public SyncDirectoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        File directory = (File) obj;
        // A null argument throws NullPointerException here, and a non-File one fails the cast
        // above, so AppUtils.fsyncFile is only ever reached with a File.
        directory.getClass();
        AppUtils.fsyncFile(directory);
        return Unit.INSTANCE;
    }
}
