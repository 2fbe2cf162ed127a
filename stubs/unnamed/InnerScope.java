// Stand-in for the UI toolkit's inner scroll scope.
package unnamed;

public class InnerScope {
}
