// Stand-in for the UI toolkit's MutableObjectIntMap.
package unnamed;

public class ObjectIntTable {
    public int findSlot(Object p0) {
        return 0;
    }

    public int[] values;

    public Object[] keys;

    public long[] metadata;
}
