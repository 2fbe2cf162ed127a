// A stand-in for the other edition's EditionTransferProvider.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.UUID;

import org.robolectric.Robolectric;

/** Its containers are the .vdf files of a folder, as rows (a 32-hex id made from the file name) and streams. */
public final class PeerProvider extends TestFileProvider {
    /**
     * Set by install and read by file and query, so install must run before the provider is asked
     * for anything.
     */
    private static File folder;

    public PeerProvider() {
        super("application/octet-stream", true);
    }

    /** Registers it under the other edition's authority, serving this folder. */
    public static void install(Context context, File dir) {
        folder = dir;
        // Registers the provider under the peer authority and package, exported, so the package
        // manager resolves the authority to it.
        ProviderInfo info = new ProviderInfo();
        info.authority = EditionInfo.peerTransferAuthority(context);
        info.packageName = EditionInfo.getPeerPackage();
        info.name = PeerProvider.class.getName();
        info.exported = true;
        Robolectric.buildContentProvider(PeerProvider.class).create(info);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
    }

    @Override
    protected File file(Uri uri) {
        // A URI's last segment is matched against each .vdf file's id; when none matches it is
        // used as a file name.
        for (File file : folder.listFiles((dir, name) -> name.endsWith(".vdf"))) {
            if (id(file).equals(uri.getLastPathSegment())) {
                return file;
            }
        }
        return new File(folder, uri.getLastPathSegment());
    }

    private static String id(File file) {
        // Name-based UUID of the file name without dashes, which gives the 32 hex characters of a
        // row id.
        return UUID.nameUUIDFromBytes(file.getName().getBytes()).toString().replace("-", "");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // One row per .vdf file; the active and recovery columns are always 0.
        MatrixCursor cursor = new MatrixCursor(new String[] {"valsara_id", "_display_name", "_size", "valsara_active", "valsara_recovery"});
        for (File file : folder.listFiles((dir, name) -> name.endsWith(".vdf"))) {
            cursor.addRow(new Object[] {id(file), file.getName(), file.length(), 0, 0});
        }
        return cursor;
    }
}
