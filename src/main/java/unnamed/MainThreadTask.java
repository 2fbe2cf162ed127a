package unnamed;

import android.content.Context;

import com.valsara.android.SessionService;

/**
 * Work posted to the main thread by SessionManager. Kind 3, after an unlock: the session service is
 * started again, so its notification shows the open session with its lock action.
 */
public final class MainThreadTask implements Runnable {
    public final Context context;
    public final int kind;

    public MainThreadTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionService.start(context);
    }
}
