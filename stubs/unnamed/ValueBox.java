// Stand-in for the UI toolkit's value box (saver).
package unnamed;

public class ValueBox {
    public Object value;
}
