package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small functions picked by kind. Library entry updates take an ArchiveInfo: 0 sets preserveGrants
 * (turning it off gives the entry a fresh grant token, so earlier grants lapse), 1 sets the
 * recovery restriction, 3 sets whether it opens with changes allowed (value) or read-only. Kind
 * 29 is the unlock dialog's allow-changes switch (states first: choice made, second: allowed). Kind 2 accepts a volume label that fits the file system (ext4: 16 UTF-8
 * bytes, exFAT: 11 UTF-16 units).
 */
public final class ToggleAction implements Function1 {
    public final byte kind;
    public final boolean value;
    public final Object first;
    public final Object second;

    public ToggleAction(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
        this.first = null;
        this.second = null;
    }

    public ToggleAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.value = false;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                ArchiveInfo entry = (ArchiveInfo) argument;
                // Mask 350 keeps every field but preserveGrants and grantToken.
                return ArchiveInfo.copy(entry, null, null, false, 0, value, 0, value ? entry.grantToken : FileUtils.randomName(), null, 350);
            }
            case 1: {
                ArchiveInfo entry = (ArchiveInfo) argument;
                return new ArchiveInfo(entry.id, entry.label, entry.file, entry.readOnly, entry.idleMinutes, entry.preserveGrants,
                        entry.lastUsed, entry.grantToken, entry.sealedPassword, value);
            }
            case 3: {
                // Remembers the allow-changes choice: the entry opens read-only unless value.
                ArchiveInfo entry = (ArchiveInfo) argument;
                return ArchiveInfo.copy(entry, null, null, !value, 0, false, 0, null, null, 502);
            }
            case 29: {
                // The allow-changes switch of the unlock dialog: first records that a choice was
                // made, second holds the choice.
                ((MutableState) first).setValue(Boolean.TRUE);
                ((MutableState) second).setValue(argument);
                return Unit.INSTANCE;
            }
            case 2: {
                String label = (String) argument;
                return value ? label.getBytes(StandardCharsets.UTF_8).length <= 16 : label.length() <= 11;
            }
            default:
                throw new IllegalStateException("unknown toggle " + kind);
        }
    }
}
