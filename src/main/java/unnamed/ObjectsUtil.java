package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/** Small shared helpers. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /** Reads a nullable descriptor written as a presence flag followed by the object. */
    public static Object readTypedObject(Parcel parcel) {
        return parcel.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(parcel) : null;
    }
}
