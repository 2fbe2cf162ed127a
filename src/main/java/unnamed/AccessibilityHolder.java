/*
 * Base type that pairs one shared, stateless default View.AccessibilityDelegate with a helper, and
 * asks each subclass for a node provider per view.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

public abstract class AccessibilityHolder {
    public static final View.AccessibilityDelegate defaultDelegate = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate = defaultDelegate;
    public final DefaultDelegateHelper helper;

    public AccessibilityHolder() {
        // Passes this before any subclass constructor body has run, so the helper sees subclass
        // fields still unset at this point.
        this.helper = new DefaultDelegateHelper(this);
    }//construtor

    public abstract AccessibilityNodeProvider getNodeProvider(View view);

}//class
