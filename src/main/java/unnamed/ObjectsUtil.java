/*
 * Activity-result contract for MainActivity's launchers, chosen by kind, together with static
 * helpers. createIntent builds the launch intent, and parseResult later turns the result code and
 * data into the launcher callback's argument. The static part covers nullable-descriptor
 * unparcelling, null-safe equality, an identity-keyed int-array set, float boxing, and shared
 * sentinel and layout-id constants.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import java.util.HashSet;
import java.util.Set;

/**
 * Small shared helpers. An instance is the activity-result contract of one of MainActivity's
 * launchers (kind): 0 and 3 start an activity for its result (3 hands back the result's data, or
 * null when it was not OK; 0 the result code), 1 is a picker whose result is one URI (or null), 2
 * asks for one runtime permission (the result says whether it was granted).
 */
public final class ObjectsUtil {
    /**
     * These action and extra names must match the ones the platform's permission request uses, or
     * the grant results will not be found in the returned intent.
     */
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final byte kind;

    /**
     * The no-argument constructor gives kind 0, the contract that returns the bare result code.
     */
    private ObjectsUtil() {
        this.kind = 0;
    }

    public ObjectsUtil(byte kind) {
        this.kind = kind;
    }

    /** The intent that starts the request for input (an Intent, or a permission name for kind 2). */
    public Intent createIntent(Context context, Object input) {
        // For kind 2, the input is one permission name, wrapped in a one-element array as the
        // permissions extra; for example, "android.permission.CAMERA" becomes
        // {"android.permission.CAMERA"}.
        if (kind == 2) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
        }
        // Every other kind expects the caller to pass a ready-made Intent; passing anything else
        // throws a ClassCastException here.
        return (Intent) input;
    }

    /** The callback's argument for a finished request. */
    public Object parseResult(int resultCode, Intent data) {
        switch (kind) {
            case 0:
                // The Integer is returned whatever its value, so a cancelled activity gives
                // RESULT_CANCELED rather than null.
                return resultCode;
            case 1:
                // A picker result with RESULT_OK but no data intent gives null, the same as a
                // cancel.
                return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            case 2: {
                // A cancel, missing data or a missing grant array all end as null and so give
                // false. Only the first grant result is checked, because createIntent asks for a
                // single permission.
                int[] results = resultCode == Activity.RESULT_OK && data != null ? data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS) : null;
                return results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED;
            }
            default:
                // Kind 3 and any unlisted kind return the whole data intent only on RESULT_OK;
                // otherwise they return null.
                return resultCode == Activity.RESULT_OK ? data : null;
        }
    }

    /** Reads a nullable descriptor written as a presence flag followed by the object. */
    public static Object readTypedObject(Parcel parcel) {
        // The int flag must be read before the object; a zero flag consumes only that int, which
        // matches the way ParserServiceProxy writes 0 for an absent descriptor.
        return parcel.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(parcel) : null;
    }

    /** Null-safe equality. */
    public static boolean equal(Object first, Object second) {
        // Two nulls are equal; a null against a non-null value is not. Otherwise the first value's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality (Kotlin's Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality. */
    public static boolean safeEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality. */
    public static boolean equals(Object first, Object second) {
        return equal(first, second);
    }

    /** A new empty set of int arrays; arrays compare by identity. */
    public static Set<int[]> newIntArraySet() {
        return new HashSet<>();
    }

    /** Toolkit: reads a modifier local from a node; the stand-in runtime has none, so null. */
    public static Object readLocal(Object node, Object key) {
        return null;
    }

    /** Toolkit: a modifier that reports changes to callback; the stand-in keeps the modifier. */
    public static Modifier observe(Modifier modifier, kotlin.jvm.functions.Function1 callback) {
        return modifier;
    }

    /** AndroidX emoji2: the downloadable-font config for context; none without a font provider. */
    public static FontConfig createFontConfig(android.content.Context context) {
        return null;
    }

    /** Toolkit: wraps an animation spec with the default interpolation (no runtime: unwrapped). */
    public static Object wrap(Wrapper wrapper, Interpolator interpolator) {
        return wrapper;
    }

    /** Toolkit: layout ids of a text field row's leading, trailing and content slots. */
    public static final Object leadingStyle = "Leading";
    public static final Object trailingStyle = "Trailing";
    public static final Object contentStyle = "TextField";

    /** kotlinx CancellableContinuation tryResume results: done, already waiting, retry. */
    public static final Object COMPLETED = new Object();
    public static final Object WAITING = new Object();
    public static final Object RETRY = new Object();

    /** Boxes a float (as Kotlin does for a remembered Float). */
    public static Object wrapFloat(float value) {
        // The float is boxed so it can be stored where an Object is expected.
        return Float.valueOf(value);
    }
}
