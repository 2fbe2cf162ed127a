// Stand-in for a kotlinx owner of completion callbacks.
package unnamed;

public class CallbackOwner {
    public CallbackList callbacks = new CallbackList();
}
