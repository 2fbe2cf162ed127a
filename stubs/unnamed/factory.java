// Stand-in for the UI toolkit's ComposeUiNode constructor under the name factory (end of the chain NodeFactory <- NodeConstructor <- Block).
package unnamed;

public interface factory extends Block {
}
