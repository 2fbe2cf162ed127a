// Stand-in for the UI toolkit's CompositionContext hook return type.
package unnamed;

public class Fallback {
}
