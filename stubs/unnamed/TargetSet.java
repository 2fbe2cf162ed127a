// Stand-in for the UI toolkit's drag target set.
package unnamed;

public class TargetSet {
    public void clear() {
    }
}
