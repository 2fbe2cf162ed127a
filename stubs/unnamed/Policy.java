// Stand-in for the UI toolkit's CompositionContext default policy.
package unnamed;

public class Policy {
}
