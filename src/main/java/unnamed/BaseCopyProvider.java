/*
 * Every call resolves its Uri through fileFor, which maps it with the encryptedcopy authority's
 * path strategy and accepts only an existing regular file. query answers with one row of name and
 * size, or an empty cursor when the file is absent. openFile gives a read-only descriptor, and the
 * write operations always throw.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Read-only provider of finished encrypted copies (authority "&lt;package&gt;.encryptedcopy", see
 * FileUtils2.getContentUri): query gives display name and size, openFile only "r". Nothing can be
 * inserted, changed or deleted through it.
 */
public class BaseCopyProvider extends ContentProvider {
    /**
     * Columns used when a caller passes a null projection.
     */
    public static final String[] DEFAULT_PROJECTION = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        CopyPathStrategy strategy = SharedFileProvider.getPathStrategy(getContext(), getContext().getPackageName() + ".encryptedcopy");
        File file = SharedFileProvider.getFileForUri(strategy, uri);
        // A null mapping, a directory and a missing path all become FileNotFoundException, so
        // callers see one failure type.
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("no such copy");
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // An absent copy gives a cursor with the requested columns and zero rows instead of an
            // exception.
            return new MatrixCursor(projection == null ? DEFAULT_PROJECTION : projection, 0);
        }
        String[] columns = projection == null ? DEFAULT_PROJECTION : projection;
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        // Columns other than display name and size stay null in the row; for example, projection
        // {_id, _size} gives {null, length}.
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "application/x-valsara-vdf";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any mode other than exactly "r", such as "rw" or "w", is refused before the Uri is
        // resolved.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("read only");
        }
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
