package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

/**
 * LockReceiver's work on SessionManager's executor: the notification's LOCK action closes the
 * session, the IDLE alarm runs the idle check (which locks only an expired, unused session and
 * otherwise re-arms the alarm). The broadcast's pending result is finished in every case.
 */
public final class LockTask implements Runnable {
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;

    public LockTask(Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            String action = intent.getAction();
            if ("com.valsara.android.action.LOCK".equals(action)) {
                SessionManager.INSTANCE.closeSession(null, null);
            } else if ("com.valsara.android.action.IDLE".equals(action)) {
                SessionManager.INSTANCE.checkIdle();
            }
        } finally {
            pendingResult.finish();
        }
    }
}
