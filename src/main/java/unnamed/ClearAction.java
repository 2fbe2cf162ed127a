/*
 * Returns a result for one argument, chosen by kind. Only kind 2 reads its argument, and that
 * argument must then be an ArchiveInfo or the cast fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: progress sink that ignores the byte count. Kind 2: library entry update giving the entry
 * a fresh grant token, so documents granted under the old one stop resolving.
 */
public final class ClearAction implements Function1 {
    public final byte kind;

    public ClearAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        // Every kind other than 2 returns Unit, so kind 1 and any unknown kind behave the same.
        if (kind == 2) {
            return ArchiveInfo.copy((ArchiveInfo) argument, null, null, false, 0, false, 0, FileUtils.randomName(), null, 382);
        }
        return Unit.INSTANCE;
    }
}
