// Stand-in for the UI toolkit's LayoutNodeSubcompositionsState.
package unnamed;

public class SubcomposeLayoutBinding {
    public SubcomposeLayoutBinding() {
    }
}
