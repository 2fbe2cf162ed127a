// Stand-in for the UI toolkit's CompositionLocalMap (chain LocalMap <- LocalsMap <- ContextRef).
package unnamed;

public interface LocalMap {
}
