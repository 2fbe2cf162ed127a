/*
 * Immutable holder of one scan's results. The lists are stored as given, so a later change to a
 * passed list shows through.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * What a library scan publishes: the usable entries, whether another scan is needed, the stored
 * entry count, and entries whose files could not be checked (pending until a later scan).
 */
public final class ScanOutcome {
    public final List entries;
    public final boolean needsScan;
    public final int count;
    public final List pending;

    public ScanOutcome(List entries, boolean needsScan, int count, List pending) {
        this.entries = entries;
        this.needsScan = needsScan;
        this.count = count;
        this.pending = pending;
    }

    /**
     * Scans that leave nothing pending use this constructor, which fills pending with an empty
     * list rather than null.
     */
    public ScanOutcome(List entries, boolean needsScan, int count) {
        this(entries, needsScan, count, CollectionsKt.emptyList());
    }
}
