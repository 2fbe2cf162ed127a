/*
 * Compares two ArchiveInfo values in three steps, and each step is used only when the one before
 * ties; kind plays no part.
 */
package unnamed;

import java.util.Comparator;

/**
 * Order of the library list (kinds 8 and 9 are the same order, built at two places): the most
 * recently used container first, then by label compared as FileUtils.normalizeForComparison does,
 * then by id so the order is total.
 */
public final class SortKey implements Comparator<Object> {
    public final byte kind;

    public SortKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        ArchiveInfo a = (ArchiveInfo) first;
        ArchiveInfo b = (ArchiveInfo) second;
        // The arguments are swapped so the larger lastUsed sorts first: 200 comes before 100.
        int byUse = Long.compare(b.lastUsed, a.lastUsed);
        if (byUse != 0) {
            return byUse;
        }
        int byLabel = FileUtils.normalizeForComparison(a.label).compareTo(FileUtils.normalizeForComparison(b.label));
        // The id breaks ties between equal labels, so archives with different ids never compare as
        // 0.
        return byLabel != 0 ? byLabel : a.id.compareTo(b.id);
    }
}
