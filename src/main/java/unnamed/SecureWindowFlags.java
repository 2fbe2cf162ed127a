/*
 * Builds an int of window flags from three options, plus fixed drag, resize and focus booleans and
 * a type code, with value equality over all six fields. persist picks 262144 or 262152, SecureOn
 * adds 8192, and a window that is not focusable adds 512. For example, persist false, SecureOn and
 * focusable false give 262152 | 8192 | 512 = 270856.
 */
package unnamed;

public final class SecureWindowFlags {
    public final int flags;
    public final boolean inheritSecurity;
    public final boolean allowDrag = true;
    public final boolean allowResize = true;
    public final boolean allowFocus = true;
    public final short typeCode = 1002;

    public SecureWindowFlags(boolean persist, SecureWindowMode secureMode, boolean focusable, int sizePolicy) {
        WindowConfig config = WindowConfigs.DEFAULT;
        int f = persist ? 262144 : 262152;
        if (secureMode == SecureWindowMode.SecureOn) {
            f |= 8192;
        }
        // Inherit is kept as a separate boolean and adds no bit to flags.
        inheritSecurity = secureMode == SecureWindowMode.Inherit;

        if (!focusable) {
            f = f | 512;
        }
        this.flags = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SecureWindowFlags)) return false;
        SecureWindowFlags other = (SecureWindowFlags) obj;
        return flags == other.flags
                && inheritSecurity == other.inheritSecurity
                && allowDrag == other.allowDrag
                && allowResize == other.allowResize
                && allowFocus == other.allowFocus
                && typeCode == other.typeCode;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in turn with multiplier 31, and typeCode is added before the last
        // multiply.
        int h = flags;
        h = MiscUtils.hashBoolean(h * 31, 31, inheritSecurity);
        h = MiscUtils.hashBoolean(h, 31, allowDrag);
        h = MiscUtils.hashBoolean(h, 31, allowResize);
        h = MiscUtils.hashBoolean(h, 31, allowFocus);
        h = MiscUtils.hashBoolean(h, 31, false);
        return (h + typeCode) * 31;
    }
}
