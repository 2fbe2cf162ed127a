// Stand-in for the UI toolkit's composition CoroutineScope.
package unnamed;

public interface ScopeRef {
}
