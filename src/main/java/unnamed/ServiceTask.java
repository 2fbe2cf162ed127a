/*
 * Runnable with three jobs chosen by mode: 0 posts a HostViewTask to every tracked
 * ComposeHostView, 1 closes the session, and any other value stops SessionService.
 */
package unnamed;

import com.valsara.android.SessionService;

public final class ServiceTask implements Runnable {
    public final byte mode;

    public ServiceTask(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InstanceList instances = ComposeHostView.instances;
                // The list is walked while holding its monitor, reading only the first size slots
                // of its backing array; each view gets the task posted to it rather than run here.
                synchronized (instances) {
                    Object[] elements = instances.items;
                    int count = instances.size;
                    for (int i = 0; i < count; i++) {
                        ComposeHostView view = (ComposeHostView) elements[i];
                        view.post(new HostViewTask(view, (byte) 2));
                    }
                }
                return;
            }
            case 1: {
                SessionManager.INSTANCE.closeSession(null, null);
                return;
            }
            default: {
                SessionService service = SessionService.instance;
                // Stopping needs a live service and a Locked session; the service's startId is
                // passed along.
                if (service != null && SessionManager.INSTANCE.getState().phase == SessionPhase.Locked) {
                    service.stopSelf(service.startId);
                }
            }
        }
    }
}
