// Stand-in for androidx.versionedparcelable.ParcelImpl (not on the class path).
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    /**
     * Ignores the parcel, which androidx reads a VersionedParcelable from.
     */
    public ParcelImpl(Parcel parcel) {
    }
}
