package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Library entry updates that set one value, picked by kind: 2 the grant token, 4 the label, 7 the
 * sealed (saved) password, where null forgets it.
 */
public final class ValueUpdate implements Function1 {
    public final String value;
    public final byte kind;

    public ValueUpdate(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ArchiveInfo entry = (ArchiveInfo) argument;
        switch (kind) {
            case 2:
                return ArchiveInfo.copy(entry, null, null, false, 0, false, 0, value, null, 382);
            case 4:
                return ArchiveInfo.copy(entry, value, null, false, 0, false, 0, null, null, 508);
            case 7:
                return ArchiveInfo.copy(entry, null, null, false, 0, false, 0, null, value, 254);
            default:
                throw new IllegalStateException("unknown update " + kind);
        }
    }
}
