// Stand-in for the UI toolkit's TextDecoration.
package unnamed;

public class DecorationValue {
    public DecorationValue() {
    }
}
