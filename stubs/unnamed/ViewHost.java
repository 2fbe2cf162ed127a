// Stand-in for the UI toolkit's platform text input host view (starts an input method session).
package unnamed;

import android.view.View;

public class ViewHost {
    public View view;

    public Object startInputMethod(AndroidTextInputSession session, Continuation continuation) {
        return null;
    }
}
