// Stand-in for the UI toolkit's node holding a style config and its resolved style.
package unnamed;

public class StyledNode {
    public StyleConfig config;
    public ResolvedStyle resolved;
}
