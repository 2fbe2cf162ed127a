// Stand-in for the UI toolkit's bridge of nested scroll scopes.
package unnamed;

public class ScopeBridge {
    public OuterScope outerScope;
    public InnerScope innerScope = new InnerScope();
}
