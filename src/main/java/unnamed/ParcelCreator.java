/*
 * One Parcelable.Creator serves seven parcelable types; the type byte fixed at construction
 * chooses which one is read back and which array type is made. createFromParcel and newArray use
 * the same byte-to-type mapping, and every byte outside 0 to 5 falls to the LazyListInfo case.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelCreator implements Parcelable.Creator {

    public final byte type;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
            {
                Object array = parcel.readInt();
                // Reads must follow the writer's order: the int value first, then a presence flag,
                // where 0 means no Intent follows and the holder gets null.
                Intent intent = parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel);
                return new ShareIntentHolder(intent, ((Integer) array).intValue());
            }

            case 1:
            {
                Object array = parcel.readInt();
                return new IntHolder(((Integer) array).intValue());
            }

            case 2:
            {
                return new ParcelBundle(parcel);
            }

            case 3:
            {
                // ParcelImpl is handed the parcel and reads its own contents.
                Object array = new ParcelImpl(parcel);
                return array;
            }

            case 4:
            {
                // Case 4 reads one float, case 5 reads one int and the default case reads one
                // long.
                Object array = parcel.readFloat();
                return new FloatHolder(((Float) array).floatValue());
            }

            case 5:
            {
                Object array = parcel.readInt();
                return new ParcelableSparseBooleanArray(((Integer) array).intValue());
            }

            default:
            {
                Object array = parcel.readLong();
                return new LazyListInfo(((Long) array).longValue());
            }
        }//switch
    }

    @Override
    public final Object[] newArray(int i) {
        // Each byte maps to the same class as in createFromParcel, so both methods of one creator
        // agree on the type.
        switch (this.type) {
            case 0:
                return new ShareIntentHolder[i];

            case 1:
                return new IntHolder[i];

            case 2:
                return new ParcelBundle[i];

            case 3:
                return new ParcelImpl[i];

            case 4:
                return new FloatHolder[i];

            case 5:
                return new ParcelableSparseBooleanArray[i];

            default:
                return new LazyListInfo[i];
        }//switch
    }

    public ParcelCreator(byte b) {
        this.type = b;
    }//construtor
}//class
