/*
 * Immutable holder filled once by the directory walk. files is stored as given, and complete set
 * to false means the list may be partial.
 */
package unnamed;

import java.util.List;

/**
 * Outcome of walking the containers directory: the orphan container files found, whether the walk
 * finished, and whether a leftover could not be removed.
 */
public final class ScanResult {
    public final List files;
    public final boolean complete;
    public final boolean changed;

    public ScanResult(List files, boolean complete, boolean changed) {
        this.files = files;
        this.complete = complete;
        this.changed = changed;
    }
}
