/*
 * Describes one peer container to import. Its URI and base name must not be null, and the recovery
 * restriction is carried along with it.
 */
package unnamed;

import android.net.Uri;

/**
 * One container offered by the peer edition's EditionTransferProvider, to be imported: its content
 * URI (containers/&lt;id&gt;), its display name without ".vdf", its size and whether it is
 * restricted to recovery (the restriction travels with the copy).
 */
public final class PeerImport {
    public final Uri uri;
    public final String baseName;
    public final long size;
    public final boolean recovery;

    public PeerImport(Uri uri, String baseName, long size, boolean recovery) {
        // Each getClass() call throws a NullPointerException at once for a null uri or baseName,
        // so a bad value fails at construction rather than later.
        uri.getClass();
        baseName.getClass();
        this.uri = uri;
        this.baseName = baseName;
        this.size = size;
        this.recovery = recovery;
    }

    @Override
    public final String toString() {
        return "PeerImport(uri=" + uri + ", baseName=" + baseName + ", size=" + size + ", recovery=" + recovery + ")";
    }
}
