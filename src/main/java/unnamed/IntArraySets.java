/*
 * Factory that delegates to ObjectsUtil for a new set of int arrays.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> createIntArraySet() {
        return ObjectsUtil.newIntArraySet();
    }
}
