// Stand-in for the UI toolkit's AndroidComposeView.
package unnamed;

import android.content.Context;
import android.view.View;

public class AndroidComposeView extends View {
    /**
     * Extends View here; the toolkit's AndroidComposeView is a ViewGroup.
     */
    public AndroidComposeView(Context context) {
        super(context);
    }
}
