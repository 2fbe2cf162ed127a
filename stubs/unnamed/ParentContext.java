// Stand-in for the UI toolkit's CompositionContext returned by rememberCompositionContext.
package unnamed;

public class ParentContext {
}
