// Stand-in for androidx.activity's OnBackAnimationCallback (API 34 and later).
package unnamed;

import android.window.OnBackAnimationCallback;

public final class AnimatedBackCallback implements OnBackAnimationCallback {
    /**
     * The owner is ignored, so back events reach nothing here.
     */
    public AnimatedBackCallback(Object owner) {
    }

    @Override
    public void onBackInvoked() {
    }
}
