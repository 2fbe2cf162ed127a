package unnamed;

import java.io.File;

/**
 * Function reference that passes a File to AppUtils.syncDirectory and returns UnitValue.
 */
public final class SyncDirectoryFunction extends FunctionReferenceBase implements OneArgFunction {

    /**
     * Shared instance with arity 1.
     */
    public static final SyncDirectoryFunction syncDirectory = new SyncDirectoryFunction(1, AppUtils.class, "syncDirectory", "syncDirectory(Ljava/io/File;)V", 1);

    public SyncDirectoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        File directory = (File) obj;
        // getClass throws NullPointerException on null before syncDirectory runs.
        directory.getClass();
        AppUtils.syncDirectory(directory);
        return UnitValue.INSTANCE;
    }
}
