// Stand-in for the UI toolkit's CompositionContext default policies.
package unnamed;

public class Policies {
    public static Policy DEFAULT;
}
