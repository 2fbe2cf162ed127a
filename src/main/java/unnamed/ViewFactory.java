/*
 * Declares how a ViewHandle is created from a context wrapper and a RememberScope.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ViewFactory {
    ViewHandle create(ContextWrapper context, RememberScope configuration);
}
