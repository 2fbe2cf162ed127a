// Stand-in for androidx.navigation's back stack entry (a LifecycleHolder).
package unnamed;

public abstract class SavedEntry implements LifecycleHolder {
}
