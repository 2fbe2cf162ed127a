// Stand-in for the UI toolkit's scope token of a nested composition pass.
package unnamed;

public class ScopeToken {
}
