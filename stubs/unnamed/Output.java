// Stand-in for the UI toolkit's change output set.
package unnamed;

public class Output {
    public Object[] elements;

    public long[] metadata;

    public void add(Object p0) {
    }
}
