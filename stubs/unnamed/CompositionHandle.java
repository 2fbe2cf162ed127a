// Stand-in for the UI toolkit's Composition.
package unnamed;

public class CompositionHandle {
}
