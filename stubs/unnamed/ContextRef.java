// Stand-in for the UI toolkit's CompositionLocalMap under the name ContextRef.
package unnamed;

public interface ContextRef extends LocalsMap {
}
