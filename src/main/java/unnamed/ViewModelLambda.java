package unnamed;

import com.valsara.android.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The producers of MainActivity's view model, picked by kind: 1 the activity's view-model store,
 * 0 the factory (a kind 3 instance), 2 the creation extras; kind 3 is the factory itself and
 * creates the main view model (a ProgressListener, the add jobs' name of ExportHost).
 */
public final class ViewModelLambda implements Function0, Function1 {
    public final MainActivity activity;
    public final byte kind;

    public ViewModelLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ViewModelLambda(activity, (byte) 3);
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    /** The factory: creates the view model of the class asked for. */
    @Override
    public final Object invoke(Object viewModelClass) {
        return new ProgressListener();
    }
}
