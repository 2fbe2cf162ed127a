// Stand-in for androidx.lifecycle's LifecycleEventObserver lambda (holder, kind).
package unnamed;

public final class LifecycleCallback {
    public LifecycleCallback(Object holder, byte kind) {
    }
}
