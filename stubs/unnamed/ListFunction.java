// Stand-in for the UI toolkit's predicate for a persistent list transform.
package unnamed;

public class ListFunction {
}
