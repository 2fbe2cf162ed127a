package unnamed;

import java.util.Collections;

/**
 * The main screen's current event: the screen or dialog shown instead of (or over) the library,
 * such as the new-container form (FlagState), a rename or an offer after a failed export. null
 * means the library itself. Short texts go to the user through MessageDispatcher. selection holds
 * the ids of the containers the user marked.
 */
public final class Toaster {
    public static final Toaster INSTANCE = new Toaster();

    public static final ParcelableMutableState currentState = AppHelpers.stateOf(null);
    public static final ParcelableMutableState selection = AppHelpers.stateOf(Collections.EMPTY_SET);

    private Toaster() {
    }

    /** The event shown now, or null. */
    public static Object current() {
        return currentState.getValue();
    }

    /** Replaces the current event; null goes back to the library. */
    public static void set(Object event) {
        currentState.setValue(event);
    }

    public final void setCurrent(Object event) {
        set(event);
    }

    public final void emit(Object event) {
        set(event);
    }

    public final void post(Object event) {
        set(event);
    }

    public final void show(Object event) {
        set(event);
    }

    /** Closes the current event: only that one when given, any event when null. */
    public final void cancel(Object event) {
        synchronized (currentState) {
            if (event == null || currentState.getValue() == event) {
                currentState.setValue(null);
            }
        }
    }

    /** Shows a short text to the user. */
    public static void show(String text) {
        MessageDispatcher.showMessage(text);
    }

    public static void showMessage(String text) {
        MessageDispatcher.showMessage(text);
    }
}
