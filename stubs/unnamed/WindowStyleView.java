// Stand-in for the hidden view androidx.activity's enableEdgeToEdge adds to re-apply the styles.
package unnamed;

import android.content.Context;
import android.view.View;

public final class WindowStyleView extends View {
    public WindowStyleView(Runnable applyStyles, Context context) {
        super(context);
    }
}
