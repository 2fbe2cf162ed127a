// Stand-in for the UI toolkit's ScrollScope.
package unnamed;

public class ScrollingScope {
}
