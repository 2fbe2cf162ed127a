// Stand-in for the UI toolkit's CheckDrawingCache.
package unnamed;

public final class CheckboxDrawCache {
}
