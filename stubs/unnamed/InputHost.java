// Stand-in for the UI toolkit's text input host (its view).
package unnamed;

import android.view.View;

public class InputHost {
    public View view;
}
