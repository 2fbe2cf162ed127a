// Stand-in for the UI toolkit's base of InteractionCallback.
package unnamed;

public interface CallbackBase {
    default void onReset() {
    }
}
