// Stand-in for androidx.lifecycle.LifecycleEventObserver under its obfuscated name m21 (d = onStateChanged).
package unnamed;

public interface m21 {
    void d(pp1 source, pp1 event);
}
