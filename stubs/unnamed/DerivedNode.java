// Stand-in for the UI toolkit's DerivedState.
package unnamed;

public class DerivedNode {
    public EqualityPolicy policy;

    public DerivedRecord currentRecord() {
        return null;
    }
}
