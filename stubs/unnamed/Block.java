// Stand-in for the UI toolkit's ComposeUiNode constructor under the name Block.
package unnamed;

public interface Block extends NodeConstructor {
}
