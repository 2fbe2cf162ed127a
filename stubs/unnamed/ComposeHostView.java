// Stand-in for the UI toolkit's ComposeView (hosts a composition; setContent takes the content lambda).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeHostView extends FrameLayout {
    /** The live host views (ServiceTask reposts work to each). */
    public static final InstanceList instances = new InstanceList();

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setContent(Object content) {
    }

    public void setParentCompositionContext(Object parent) {
    }
}
