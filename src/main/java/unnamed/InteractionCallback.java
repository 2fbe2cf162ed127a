/*
 * Callback contract needing only onClose and onDrag: onReset and onEnd both route to onClose,
 * swiping and ignoring default to false, and the timeout defaults to
 * TimeoutDefaults.DEFAULT_TIMEOUT.
 */
package unnamed;

public interface InteractionCallback extends CallbackBase {

    void onClose();

    void onDrag(DragOffset offset, Phase type, long timestamp);

    @Override
    default void onReset() {
        onClose();
    }

    default boolean canSwipe() {
        return false;
    }

    default void onEnd() {
        onClose();
    }

    default long getTimeoutMillis() {
        int i = TimeoutDefaults.INDEX;
        return TimeoutDefaults.DEFAULT_TIMEOUT;
    }

    default boolean shouldIgnore() {
        return false;
    }
}
