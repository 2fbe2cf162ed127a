/*
 * Static helpers over composition data. There is a null check for a composition handle, a binary
 * search over anchors by location, and bit access into a flat int array that holds five ints per
 * group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class CompositionUtils {
    /**
     * Returns the argument when it is non-null. A null argument is reported through
     * CompositionErrors.fail with "Inconsistent composition".
     */
    public static final CompositionHandle requireComposition(CompositionHandle composition) {
        if (!(composition instanceof CompositionHandle)) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        CompositionErrors.fail("Inconsistent composition");
        Preconditions.unreachable();
        return null;
    }

    public static final int binarySearch(ArrayList anchors, int location, int size) {
        // Turns a miss into its insertion point, so raw -3 becomes 2; a found index is returned
        // unchanged.
        int binarySearchRaw = binarySearchRaw(anchors, location, size);
        if (binarySearchRaw >= 0) {
            return binarySearchRaw;
        }
        return -(binarySearchRaw + 1);
    }

    /**
     * Anchors must be sorted by effective location. Searching locations 2, 5, 9 for 6 moves low to
     * 2 and returns -3.
     */
    public static final int binarySearchRaw(ArrayList anchors, int location, int size) {
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int anchorLocation = ((Anchor) anchors.get(mid)).location;
            // negative locations are counted from the end
            if (anchorLocation < 0) {
                anchorLocation += size;
            }
            int l = StringUtils.compare(anchorLocation, location);
            if (l < 0) {
                low = mid + 1;
            } else if (l > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public static final int getNodeSize(int[] groups, int index) {
        // The group's slot 4 plus the number of set bits in slot 1 shifted right by 28.
        return groups[(index * 5) + 4] + Integer.bitCount(groups[(index * 5) + 1] >> 28);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setNodeAnchor(int[] groups, int index, int value) {
        int slot = (index * 5) + 1;
        // The mask 0xFC000000 keeps the top six bits of slot 1, and value fills the bits below.
        groups[slot] = value | (groups[slot] & (-67108864));
    }

    /** Compound key hash of the current group, folded to an int. */
    public static int currentCompositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
