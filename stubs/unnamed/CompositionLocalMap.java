// Stand-in for the UI toolkit's CompositionLocalMap.
package unnamed;

public class CompositionLocalMap {
}
