package unnamed;

import com.valsara.android.MainActivity;

/**
 * Work posted to the activity for one container, picked by kind: 1 asks to open it (the unlock
 * dialog, trying a saved password first).
 */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final ArchiveInfo entry;
    public final byte kind;

    public ActivityTask(MainActivity activity, ArchiveInfo entry, byte kind) {
        this.activity = activity;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.openEntry(new Message(entry, false, null, 8), false);
    }
}
