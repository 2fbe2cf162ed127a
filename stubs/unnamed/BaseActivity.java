// Stand-in for androidx.activity.ComponentActivity (result launchers, view-model store kept across recreation, creation extras).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Launchers get request codes in registration order (the same after recreation, so a result
 * reaches the launcher of the new instance). The view-model store is handed to the next instance
 * through the non-configuration instance and cleared when the activity finishes for good.
 */
public abstract class BaseActivity extends Activity {
    /** First request code of the launchers. */
    public static final int FIRST_REQUEST_CODE = 0x4000;

    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();
    private HashMap<String, Object> viewModelStore;

    /** registerForActivityResult(contract, callback). */
    public final Job registerForResult(ObjectsUtil contract, Function1 callback) {
        // Codes here count up from FIRST_REQUEST_CODE, and registering is allowed at any time,
        // whereas ComponentActivity's registry picks random codes and throws IllegalStateException
        // once a lifecycle owner has started.
        ResultLauncher launcher = new ResultLauncher(this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    /** The view models of this activity (by key); the same map after recreation. */
    public Object getViewModelStore() {
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            if (last instanceof HashMap) {
                @SuppressWarnings("unchecked")
                HashMap<String, Object> kept = (HashMap<String, Object>) last;
                viewModelStore = kept;
            } else {
                viewModelStore = new HashMap<>();
            }
        }
        return viewModelStore;
    }

    /** CreationExtras: the launching intent's extras. */
    public Object getDefaultViewModelCreationExtras() {
        // Only the extras Bundle is returned; ComponentActivity returns CreationExtras that also
        // carry the Application and the saved-state owner.
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Gives only this instance's map, which is null if it was never read, while
        // ComponentActivity also passes on a store inherited from the previous instance.
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelStore != null && isFinishing() && !isChangingConfigurations()) {
            for (Object viewModel : viewModelStore.values()) {
                Fns.callIfPresent(viewModel, "onCleared");
            }
            viewModelStore.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launcherFor(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launcher.deliver(resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = launcherFor(requestCode);
        if (launcher == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Intent data = new Intent().putExtra(ObjectsUtil.EXTRA_PERMISSIONS, permissions).putExtra(ObjectsUtil.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        launcher.deliver(Activity.RESULT_OK, data);
    }

    private ResultLauncher launcherFor(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < launchers.size() ? launchers.get(index) : null;
    }

    /** ActivityResultLauncher: launch(input) starts the request; its result goes to the callback. */
    public static final class ResultLauncher implements Job {
        private final Activity activity;
        public final int requestCode;
        public final ObjectsUtil contract;
        public final Function1 callback;

        ResultLauncher(Activity activity, int requestCode, ObjectsUtil contract, Function1 callback) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        /** Starts the activity (or asks for the permission); throws ActivityNotFoundException like the platform. */
        @Override
        public void launch(Object input) {
            Intent intent = contract.createIntent(activity, input);
            if (ObjectsUtil.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] permissions = intent.getStringArrayExtra(ObjectsUtil.EXTRA_PERMISSIONS);
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    int[] results = new int[permissions.length];
                    deliver(Activity.RESULT_OK, new Intent().putExtra(ObjectsUtil.EXTRA_PERMISSION_GRANT_RESULTS, results));
                } else {
                    activity.requestPermissions(permissions, requestCode);
                }
                return;
            }
            activity.startActivityForResult(intent, requestCode);
        }

        void deliver(int resultCode, Intent data) {
            callback.invoke(contract.parseResult(resultCode, data));
        }
    }
}
