/*
 * Serves a folder's files through a ContentResolver as another app's provider would. serve records
 * a subclass's folder in a shared static map, then has Robolectric set that subclass up under an
 * authority. After that, each call maps a URI to a file in the folder by the URI's last path
 * segment.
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.Robolectric;

/**
 * Another app's read-only files by name: a display name (and a size if asked), a type and a readable file each.
 * {@link #serve} registers a subclass (one per type) under an authority, serving a folder.
 */
public abstract class TestFileProvider extends ContentProvider {
    /**
     * Keyed by the concrete subclass, so each subclass serves one folder, and serving it again
     * replaces that folder.
     */
    private static final Map<Class<?>, File> FOLDERS = new ConcurrentHashMap<>();
    private final String type;
    private final boolean withSize;

    protected TestFileProvider(String type, boolean withSize) {
        this.type = type;
        this.withSize = withSize;
    }

    /** Registers the provider under this authority, serving the files of this folder. */
    public static void serve(Class<? extends TestFileProvider> provider, String authority, File folder) {
        FOLDERS.put(provider, folder);
        Robolectric.setupContentProvider(provider, authority);
    }

    /** The file the URI's last segment names. */
    protected File file(Uri uri) {
        // For a class that was never served, the parent is null, so the name is taken relative to
        // the working directory.
        return new File(FOLDERS.get(getClass()), uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Without a size the file is never touched, because the name comes from the URI, so a
        // missing file still gets a row.
        if (!withSize) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
        File file = file(uri);
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // File.length gives 0 for a missing file rather than failing.
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored: a write mode still opens read-only, and a missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
