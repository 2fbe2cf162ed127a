// Stand-in for the UI toolkit's listener registry.
package unnamed;

public class ListenerRegistry {
    public void register(RegistrationKey key, RegistrationCallback callback, BoundListener listener, ContextElement context) {
    }
}
