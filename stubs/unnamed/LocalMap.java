// Stand-in for the UI toolkit's CompositionLocalMap (chain x01 <- LocalMap <- LocalsMap <- ContextRef).
package unnamed;

public interface LocalMap extends x01 {
}
