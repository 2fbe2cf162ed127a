// Stand-in for the UI toolkit's clipboard span parcel decoder.
package unnamed;

import android.os.Parcel;

public class ParcelDecoder {
    public Parcel parcel;

    public long readColor() {
        return 0L;
    }

    public long readTextUnit() {
        return 0L;
    }
}
