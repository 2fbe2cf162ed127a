// Stand-in for the UI toolkit's ComposeScrollCaptureCallback (captures one image of a session).
package unnamed;

import android.view.ScrollCaptureSession;

public class ScrollCaptureHelper {
    public Object captureImage(ScrollCaptureSession session, IntBounds hint, Continuation continuation) {
        return null;
    }
}
