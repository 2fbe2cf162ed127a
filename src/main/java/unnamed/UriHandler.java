package unnamed;

import android.net.Uri;

/** Hands a content URI of an encrypted copy to its destination (a share or save target). */
public interface UriHandler {
    void handle(Uri uri);
}
