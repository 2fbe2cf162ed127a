// Stand-in for the UI toolkit's AndroidPlatformTextInputSession.
package unnamed;

import android.view.View;

public class AndroidTextInputSession {
    public AndroidTextInputSession(View view, InputCommandAdapter adapter, PairHolder inputMethodManager) {
    }
}
