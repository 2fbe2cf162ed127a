// Stand-in for the UI toolkit's TextUnitType (saver).
package unnamed;

public class SizeType {
    public Object value;

    public SizeType(long p0) {
    }
}
