// Stand-in for the UI toolkit's LazyItemScope.
package unnamed;

public class ItemScope {
}
