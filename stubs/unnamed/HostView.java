// Stand-in for the UI toolkit's AndroidComposeView (the host View of a composition).
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout; AndroidComposeView extends ViewGroup.
 */
public class HostView extends FrameLayout {
    public MotionEvent previousMotionEvent;
    public long lastHoverTime;
    public Runnable resendHoverRunnable;
    public MutableState enabledState;

    public HostView(Context context) {
        super(context);
    }

    public static void refresh(HostView view) {
    }

    public Configuration getConfiguration() {
        return getResources().getConfiguration();
    }
}
