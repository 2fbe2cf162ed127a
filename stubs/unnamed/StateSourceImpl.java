// Stand-in for the UI toolkit's state source implementation (current value).
package unnamed;

public class StateSourceImpl implements StateSource {
    public Object current;
}
