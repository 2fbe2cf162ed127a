// Stand-in for the UI toolkit's ComposeUiNode constructor (node factory; chain NodeFactory <- NodeConstructor <- Block).
package unnamed;

public interface NodeFactory {
}
