package unnamed;

import com.valsara.android.dev.R;

/**
 * What the plaintext header of a container says about its key slots: LEGACY (old profile 7 only),
 * PASSWORD_ONLY (one password slot of profile 9 or 10), PROTECTED (a password and a second key),
 * MIXED (slots of different profiles, left over from an interrupted change) or UNREADABLE.
 */
public enum VolumeType {
    UNREADABLE,
    LEGACY,
    PASSWORD_ONLY,
    PROTECTED,
    MIXED;

    /** The message that refuses such a container, or null when it can be used. */
    public Integer errorResId() {
        return this == UNREADABLE ? Integer.valueOf(R.string.attachment_unsupported) : null;
    }
}
