// Stand-in for androidx.activity's OnBackInvokedCallback for API 33 (kind byte selects the variant).
package unnamed;

import android.window.OnBackInvokedCallback;

public final class SimpleBackCallback implements OnBackInvokedCallback {
    public SimpleBackCallback(Object owner, byte kind) {
    }

    @Override
    public void onBackInvoked() {
    }
}
