package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;

/**
 * Process-wide state of the main screen, shared by every activity instance: the active entry
 * (unlock dialog or notice), the entry waiting in the pending slot (while the notification
 * permission is asked), the owner of the single open picker, and the queue of short messages shown
 * to the user. All of it is state, so the screens rerun when it changes; writes may come from any
 * thread.
 */
public final class MessageDispatcher implements Dispatcher {
    public static final MessageDispatcher INSTANCE = new MessageDispatcher();
    public static final MessageDispatcher instance = INSTANCE;

    /** The owner token of the open picker, or null. */
    public static final ParcelableMutableState pickerOwner = AppHelpers.stateOf(null);
    /** (entry, reload flag) waiting for the permission answer, or null. */
    public static final ParcelableMutableState pendingSlotState = AppHelpers.stateOf(null);
    /** The entry shown on top of the main screen, or null. */
    public static final ParcelableMutableState activeEntryState = AppHelpers.stateOf(null);
    /** Messages not yet dismissed, oldest first. */
    public static final ParcelableMutableState messages = AppHelpers.stateOf(Collections.EMPTY_LIST);

    private MessageDispatcher() {
    }

    public static ActivityRef getActiveEntry() {
        return (ActivityRef) activeEntryState.getValue();
    }

    public final void setActiveEntry(ActivityRef entry) {
        activeEntryState.setValue(entry);
    }

    public static Pair getPendingSlot() {
        return (Pair) pendingSlotState.getValue();
    }

    /** Shows an unlock request. */
    public final void show(Message message) {
        setActiveEntry(message);
    }

    public final void enqueue(Message message) {
        show(message);
    }

    @Override
    public final MessageDispatcher queue() {
        return this;
    }

    /** Queues a short message for the user; a null or empty text is ignored. */
    public static void showMessage(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        synchronized (messages) {
            List next = new ArrayList((List) messages.getValue());
            next.add(text);
            messages.setValue(Collections.unmodifiableList(next));
        }
    }

    public static void showText(String text) {
        showMessage(text);
    }

    /** The oldest message not yet dismissed, or null. */
    public static String currentMessage() {
        List list = (List) messages.getValue();
        return list.isEmpty() ? null : (String) list.get(0);
    }

    /** Drops the oldest message. */
    public static void dismissMessage() {
        synchronized (messages) {
            List list = (List) messages.getValue();
            if (!list.isEmpty()) {
                messages.setValue(Collections.unmodifiableList(new ArrayList(list.subList(1, list.size()))));
            }
        }
    }
}
