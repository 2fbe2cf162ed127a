// Stand-in for the UI toolkit's AndroidAutofillManager (i: the shared bounds rect, d: the platform autofill manager, f: the view).
package unnamed;

import android.graphics.Rect;

public class AndroidAutofillManager {
    public final Rect i = new Rect();
    public PlatformAutofillManager d;
    public AndroidComposeView f;

    public AndroidAutofillManager() {
    }
}
