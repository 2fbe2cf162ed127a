// Stand-in for the runnable run when a view is detached.
package unnamed;

public interface CleanupTask extends Runnable {
}
