// Stand-in for androidx.core's AccessibilityDelegateCompat adapter.
package unnamed;

import android.view.View;

/**
 * androidx's adapter forwards each callback to the compat delegate; this stub forwards none, so
 * the platform defaults apply.
 */
public class DefaultDelegateHelper extends View.AccessibilityDelegate {
    public final Object compat;

    public DefaultDelegateHelper(Object compat) {
        this.compat = compat;
    }
}
