// Stand-in for the UI toolkit's state of a modifier element.
package unnamed;

public class ji0 {
    public ji0() {
    }
}
