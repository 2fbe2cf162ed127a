// Stand-in for the UI toolkit's Parcelable.Creator of ParcelableSnapshotMutableState.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableStateCreator implements Parcelable.Creator {
    public MutableStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Null; the real creator reads the parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
