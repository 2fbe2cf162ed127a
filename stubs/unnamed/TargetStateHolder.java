// Stand-in for the UI toolkit's target state of an animatable.
package unnamed;

public class TargetStateHolder {
    public Object value;

    public Object getValue() {
        return value;
    }
}
