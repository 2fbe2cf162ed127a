/*
 * Plain holder for a volume root id, its listed entries and the filters of outputs hidden from
 * them; the lists are kept as given, not copied.
 */
package unnamed;

import java.util.ArrayList;

/** A directory listing of the open volume with the filters of outputs that must stay hidden. */
public final class EntryListing {
    public final String rootId;
    public final ArrayList entries;
    public final ArrayList filters;

    public EntryListing(String rootId, ArrayList entries, ArrayList filters) {
        this.rootId = rootId;
        this.entries = entries;
        this.filters = filters;
    }
}
