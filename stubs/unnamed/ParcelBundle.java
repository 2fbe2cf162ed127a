// Stand-in for a parcelable read back from a Parcel by ParcelCreator type 2 (AndroidX saved state).
package unnamed;

import android.os.Parcel;

public final class ParcelBundle {
    public ParcelBundle(Parcel parcel) {
    }
}
