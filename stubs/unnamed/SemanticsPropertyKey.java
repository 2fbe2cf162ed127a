// Stand-in for the UI toolkit's SemanticsPropertyKey.
package unnamed;

public class SemanticsPropertyKey {
    public SemanticsPropertyKey() {
    }
}
