/*
 * Returns the fraction as a boxed Float on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The fraction a progress bar shows, picked by kind: 0 a copy's bytes of its total, 1 a session
 * job's progress. Always within 0..1.
 */
public final class ProgressFraction implements Function0 {
    public final Object progress;
    public final byte kind;

    public ProgressFraction(Object progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        float fraction;
        if (kind == 0) {
            AddProgress p = (AddProgress) progress;
            // Dividing as doubles keeps large byte counts precise. A total of 0 or less gives 0
            // rather than a division, and 250 of 1000 gives 0.25.
            fraction = p.total > 0L ? (float) ((double) p.bytes / (double) p.total) : 0.0F;
        } else {
            Float p = ((OperationInfo) progress).progress;
            fraction = p != null ? p : 0.0F;
        }
        // Clamping makes 1200 of 1000 (1.2) show as 1 and a negative value show as 0.
        return Math.max(0.0F, Math.min(1.0F, fraction));
    }
}
