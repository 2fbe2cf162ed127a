package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Provider query run through a Retrier. Kind 9: display name (null when the provider has none) and
 * size in bytes (-1 when unknown) of one document, as a Pair.
 */
public final class ContentQuery implements Function0 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Retrier retrier;
    public final byte kind;

    public ContentQuery(ContentResolver resolver, Uri uri, Retrier retrier, byte kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.retrier = retrier;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null,
                null, retrier.cancellationSignal);
        if (cursor == null) {
            throw sneakyThrow(new FileNotFoundException("no document information"));
        }
        try {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("no document information");
            }
            int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
            String name = nameColumn < 0 || cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            long size = sizeColumn < 0 || cursor.isNull(sizeColumn) ? -1L : cursor.getLong(sizeColumn);
            cursor.close();
            return new Pair(name, size);
        } catch (Throwable t) {
            CloseableKt.closeFinally(cursor, t);
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
