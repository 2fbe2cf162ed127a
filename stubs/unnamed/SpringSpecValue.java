// Stand-in for the UI toolkit's SpringSpec.
package unnamed;

public class SpringSpecValue {
    public SpringSpecValue() {
    }
}
