// Stand-in for the UI toolkit's ComposeUiNode property setter (a node and a value).
package unnamed;

public interface NodeSetter extends KeyHashSetter, NodeKeySetter {
}
