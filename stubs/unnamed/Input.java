// Stand-in for the UI toolkit's CompositionContext hook parameter.
package unnamed;

public class Input {
}
