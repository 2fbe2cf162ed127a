/*
 * Writes one container's idle-lock minutes into the library and shows a failure message when the
 * update throws.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.dev.R;

/**
 * Stores the idle lock chosen for a container (minutes; 0 never locks on idle) in the library
 * (run on the session executor). The new time applies from the next unlock; a failed write is
 * reported with setting_failed.
 */
public final class ApplyTask implements Runnable {
    public final Context context;
    public final ArchiveInfo entry;
    public final int idleMinutes;

    public ApplyTask(Context context, ArchiveInfo entry, int idleMinutes) {
        this.context = context;
        this.entry = entry;
        this.idleMinutes = idleMinutes;
    }

    @Override
    public final void run() {
        // Negative minutes are clamped, so -5 is stored as 0.
        int minutes = Math.max(0, idleMinutes);
        try {
            // Mask 494 sets bits 2, 4, 8, 32, 64, 128 and 256 and leaves bit 16 clear, so every
            // field except idleMinutes is kept from the current entry and the nulls and falses
            // passed here are ignored.
            LibraryManager.instance.updateContainer(context, entry.id,
                    current -> ArchiveInfo.copy((ArchiveInfo) current, null, null, false, minutes, false, 0L, null, null, 494));
        } catch (Exception failed) {
            Toaster.show(context.getString(R.string.setting_failed));
        }
    }
}
