/*
 * Holds the picked source URI; a null URI throws NullPointerException in the constructor.
 */
package unnamed;

import android.net.Uri;

/**
 * The source document picked for a VeraCrypt import (the volume file offered by another app).
 */
public final class ShortcutUri {
    public final Uri uri;

    public ShortcutUri(Uri uri) {
        uri.getClass();
        this.uri = uri;
    }
}
