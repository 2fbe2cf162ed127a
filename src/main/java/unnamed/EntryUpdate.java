/*
 * Returns a copy of the given ArchiveInfo made by ArchiveInfo.copy with the current
 * System.currentTimeMillis time; a non-ArchiveInfo argument throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Library entry update after a successful unlock (kind 0): records the time of use. */
public final class EntryUpdate implements Function1 {
    public final int kind;

    public EntryUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        return ArchiveInfo.copy((ArchiveInfo) argument, null, null, false, 0, false, System.currentTimeMillis(), null, null, 446);
    }
}
