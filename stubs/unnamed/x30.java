// Stand-in for the UI toolkit's DelegatableNode/FocusTargetNode (obfuscated x30).
package unnamed;

public class x30 extends Node {
    public boolean Q0(int p0) {
        return false;
    }
}
