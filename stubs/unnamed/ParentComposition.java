// Stand-in for the UI toolkit's CompositionContext of a view.
package unnamed;

public class ParentComposition {
}
