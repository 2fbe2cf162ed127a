/*
 * Runs a cleanup task once the watched view leaves its window; attaching does nothing.
 */
package unnamed;

import android.view.View;

public final class OnDetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final CleanupTask cleanupTask;

    public OnDetachCleanupListener(View view, CleanupTask cleanupRunnable) {
        this.view = view;
        this.cleanupTask = cleanupRunnable;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        // Unregistering before running the task means a later detach of the same view won't run it
        // again.
        this.view.removeOnAttachStateChangeListener(this);
        this.cleanupTask.run();
    }
}
