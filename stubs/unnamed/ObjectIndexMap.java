// Stand-in for the UI toolkit's MutableObjectIntMap (metadata, keys, int values).
package unnamed;

public class ObjectIndexMap {
    public long[] metadata = new long[0];
    public Object[] keys = new Object[0];
    public int[] values = new int[0];

    public ObjectIndexMap() {
    }

    public void removeAt(int index) {
    }
    public ObjectIndexMap(int capacity) {
    }

    public void put(int key, Object value) {
    }
}
