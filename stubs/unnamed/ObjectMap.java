// Stand-in for the UI toolkit's MutableScatterMap.
package unnamed;

public class ObjectMap {
    /**
     * Always false here, unlike MutableScatterMap, which finds a key put before.
     */
    public boolean containsKey(Object p0) {
        return false;
    }

    public Object get(Object p0) {
        return null;
    }

    public void put(Object p0, ObjectIntTable p1) {
    }

    public long[] metadata;

    public Object[] keys;

    public Object[] values;

    public void removeAt(int p0) {
    }
}
