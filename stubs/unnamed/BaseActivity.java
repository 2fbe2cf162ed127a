// Stand-in for androidx.activity.ComponentActivity (result launchers, view-model store and creation extras).
package unnamed;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
    public final Job registerForResult(ObjectsUtil contract, kotlin.jvm.functions.Function1 callback) {
        return new Job() {
        };
    }

    public Object getViewModelStore() {
        return null;
    }

    public Object getDefaultViewModelCreationExtras() {
        return null;
    }
}
