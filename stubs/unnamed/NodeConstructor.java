// Stand-in for the UI toolkit's ComposeUiNode constructor under the name NodeConstructor.
package unnamed;

public interface NodeConstructor extends NodeFactory {
}
