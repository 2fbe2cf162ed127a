/*
 * Each object holds in target either an ExpandableState with its flags or a ProgressReporter. The
 * matching invoke casts target without checking kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two small lambdas under one name, picked by kind:
 * <ul>
 * <li>8: recomposes an ExpandableState section (invoked with the composer and the changed
 * flags);</li>
 * <li>9: the progress of an attachment copy: the bytes copied so far (Long) go to the reporter as
 * item 1 of an unknown total.</li>
 * </ul>
 */
public final class FolderLambda implements Function1, Function2 {
    public final byte kind;
    public final Object target;
    public final int flags;

    public FolderLambda(ExpandableState state, int flags, byte kind) {
        this.kind = kind;
        this.target = state;
        this.flags = flags;
    }

    public FolderLambda(ProgressReporter reporter, byte kind) {
        this.kind = kind;
        this.target = reporter;
        this.flags = 0;
    }

    @Override
    public final Object invoke(Object bytes) {
        ((ProgressReporter) target).report(new AddProgress(1, ((Number) bytes).longValue(), -1L, 0, 8));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((ExpandableState) target).ExpandableSection(flags | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
