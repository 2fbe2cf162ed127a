// Stand-in for an owner's observer registry (register/unregister).
package unnamed;

public class ObserverRegistry {
    public ObserverRegistry() {
    }

    public void register(Object observer) {
    }

    public void unregister(Object observer) {
    }
}
