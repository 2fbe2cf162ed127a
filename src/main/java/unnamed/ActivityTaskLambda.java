package unnamed;

import com.valsara.android.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * Background lookups of a container screen (run on the IO dispatcher), picked by kind: 0 the size
 * of the container file in bytes, 1 its volume type read from the header (null when it cannot be
 * read).
 */
public final class ActivityTaskLambda implements Function2 {
    public final MainActivity activity;
    public final ActivityParams params;
    public final byte kind;

    public ActivityTaskLambda(MainActivity activity, ActivityParams params, Continuation continuation, byte kind) {
        this.activity = activity;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LibraryManager library = LibraryManager.instance;
        if (kind == 0) {
            return library.getContainerFile(activity, params.archive).length();
        }
        try {
            return library.readStatus(activity, params.archive);
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
