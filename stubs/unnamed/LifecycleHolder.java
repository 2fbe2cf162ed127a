// Stand-in for androidx.lifecycle.LifecycleOwner (lifecycle()).
package unnamed;

public interface LifecycleHolder {
    LifecycleRef lifecycle();

    /** Stand-in for androidx.lifecycle.Lifecycle (addObserver). */
    interface LifecycleRef {
        void addObserver(Object observer);
    }
}
