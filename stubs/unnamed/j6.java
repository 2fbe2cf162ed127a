// Stand-in for the UI toolkit's AndroidComposeView (obfuscated j6).
package unnamed;

import android.content.Context;
import android.view.View;

public class j6 extends View {
    public j6(Context context) {
        super(context);
    }
}
