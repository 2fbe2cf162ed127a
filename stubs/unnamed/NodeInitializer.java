// Stand-in for the UI toolkit's ComposeUiNode init block (SetCompositeKeyHash).
package unnamed;

public interface NodeInitializer {
}
