// Stand-in for the UI toolkit's CompositionLocalMap under the name LocalsMap.
package unnamed;

public interface LocalsMap extends LocalMap {
}
