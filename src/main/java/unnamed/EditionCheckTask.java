/*
 * Only a kind 1 instance does work when run: on the free edition, with the notice not yet answered
 * and the peer edition installed, it sets a kind 0 copy of itself (same info, context, preferences
 * and dispatcher) as the dispatcher's active entry. The kind 0 copy returns at once when run and
 * stands as the notice entry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Kind 1 is the check run on every resume: once the pro edition is installed beside this free
 * edition, the move notice (a kind 0 instance) becomes the main screen's active entry, until the
 * notice has been answered (flag editionTransitionNotice in the "ui" preferences). An entry already
 * shown is left alone.
 */
public final class EditionCheckTask implements Runnable, ActivityRef {
    public final EditionInfo info;
    public final Context context;
    public final SharedPreferences preferences;
    public final MessageDispatcher dispatcher;
    public final byte kind;

    public EditionCheckTask(EditionInfo info, Context context, SharedPreferences preferences, MessageDispatcher dispatcher, byte kind) {
        this.info = info;
        this.context = context;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 1 || preferences.getBoolean("editionTransitionNotice", false) || EditionInfo.isPro()) {
            return;
        }
        if (!EditionInfo.isInstalled(context, EditionInfo.getPeerPackage())) {
            return;
        }
        // The null check and the set both run under activeEntryState, so two checks running at
        // once cannot both install an entry, and an entry already set is never replaced.
        synchronized (MessageDispatcher.activeEntryState) {
            if (MessageDispatcher.getActiveEntry() == null) {
                dispatcher.setActiveEntry(new EditionCheckTask(info, context, preferences, dispatcher, (byte) 0));
            }
        }
    }
}
