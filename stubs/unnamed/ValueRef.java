// Stand-in for the UI toolkit's captured value cell (Ref.ObjectRef of the scroll destination).
package unnamed;

public class ValueRef {
    public Object value;
}
