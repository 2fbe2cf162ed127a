// Stand-in for the UI toolkit's RecomposeScope.
package unnamed;

public class ObservedScope {
    public boolean isValid() {
        return false;
    }
}
