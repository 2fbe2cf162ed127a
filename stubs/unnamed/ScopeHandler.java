// Stand-in for the UI toolkit's animation scope handler lambda (kind byte).
package unnamed;

public class ScopeHandler {
    public ScopeHandler(Object state, byte kind) {
    }
}
