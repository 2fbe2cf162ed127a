package unnamed;

import com.valsara.android.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * Background count for the library screen (run on the IO dispatcher): the number of containers
 * in the library.
 */
public final class ActivityQueryLambda implements Function2 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityQueryLambda(MainActivity activity, Continuation continuation, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return LibraryManager.getContainers().size();
    }
}
