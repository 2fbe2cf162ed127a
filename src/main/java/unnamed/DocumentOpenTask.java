/*
 * A Runnable that answers its ResultCallback once: with a pair of nulls on success, or with the
 * caught exception wrapped in ExceptionWrapper. Only the two URIs and the callback are kept from
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;

import com.valsara.android.dev.R;

import kotlin.Pair;

public final class DocumentOpenTask implements Runnable {
    public final Uri uri;
    public final Uri fallbackUri;
    public final ResultCallback callback;

    public DocumentOpenTask(Uri uri, Uri fallbackUri, ResultCallback callback, Context context, CancellationSignal cancellationSignal) {
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.callback = callback;
    }

    /**
     * Only when both URIs are null does the callback get an empty Pair. If either URI is set,
     * the task fails with keyfile_unavailable.
     */
    @Override
    public final void run() {
        ResultCallback callback = this.callback;
        try {
            if (uri != null) {
                byte[] keyBytes = KeyfileSupport.keyBytes;
                throw new UserVisibleException(R.string.keyfile_unavailable);
            }
            if (fallbackUri != null) {
                byte[] keyBytes = KeyfileSupport.keyBytes;
                throw new UserVisibleException(R.string.keyfile_unavailable);
            }
            callback.resume(new Pair(null, null), Mode.DEFAULT_OPTION);
        } catch (Exception e) {
            // Exceptions go to the callback instead of escaping run, so the thread running this
            // task sees no Exception from it.
            callback.resumeWith(new ExceptionWrapper(e));
        }
    }

}
