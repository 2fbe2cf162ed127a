/*
 * Handles a menu item click in one of two ways chosen by the mode byte. Mode 0 passes the entry's
 * key to the controller's onClick, and any other mode launches the intent carried by a
 * TextClassification through a PendingIntent. On API 34 and later the send carries options from
 * ActivityOptionsHelper and a cancelled intent is only logged. Any throwable from either path is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * The actual types depend on mode: a MenuController with a MenuEntry for mode 0, otherwise a
     * Context with a TextClassification. A mismatch raises ClassCastException.
     */
    public final Object target;
    public final Object data;
    public final byte mode;

    public TextClassificationClickListener(Object target, Object data, byte mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            byte mode = this.mode;
            Object data = this.data;
            Object target = this.target;
            switch (mode) {
                case 0:
                    {
                        MenuController controller = (MenuController) target;
                        MenuEntry entry = (MenuEntry) data;
                        controller.onClick.invoke(entry.key);
                        return true;
                    }
                default:
                    {
                        Context ca = (Context) target;
                        TextClassification classification = (TextClassification) data;
                        String text = classification.getText();
                        // The request code is the text's hash, or 0 for null text, so the same
                        // text maps to the same PendingIntent, which FLAG_UPDATE_CURRENT then
                        // updates with the new intent.
                        int requestCode = text != null ? text.hashCode() : 0;
                        Intent intent = classification.getIntent();
                        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                        int flags = 201326592;
                        PendingIntent pending = PendingIntent.getActivity(ca, requestCode, intent, flags);
                        int version = Build.VERSION.SDK_INT;
                        if (version >= 34) {
                            try {
                                Bundle options = ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle();
                                pending.send(options);
                            } catch (PendingIntent.CanceledException e) {
                                Log.e("TextClassification", "error sending pendingIntent: " + pending + " error: " + e);
                            }
                        } else {
                            // Below API 34 a CanceledException is not caught here; it leaves
                            // through the outer catch.
                            pending.send();
                        }
                        return true;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only lets the compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op and T is inferred as RuntimeException at the call, so
        // checked exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
