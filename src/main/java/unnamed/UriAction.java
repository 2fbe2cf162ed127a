package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import kotlin.jvm.functions.Function0;

/**
 * Work on one document, picked by kind: 0 imports the container file at uri into the library
 * (run as a locked job), 1 deletes the document and answers whether it is gone. Built from the uri
 * alone it is the event offering to delete the partial copy a failed export left there.
 */
public final class UriAction implements Function0 {
    public final byte kind;
    public final Context context;
    public final Uri uri;

    public UriAction(Context context, Uri uri, byte kind) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    public UriAction(Uri uri) {
        this(null, uri, (byte) 2);
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    return LibraryManager.instance.importFromUri(context, uri, true, new DocumentTaskLambda(context, (byte) 4)::invoke);
                }
                case 1:
                    return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                default:
                    throw new IllegalStateException("no work for a delete offer");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
