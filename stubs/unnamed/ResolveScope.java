// Stand-in for the UI toolkit's change-list operation arguments (OperationArgs).
package unnamed;

public class ResolveScope {
    public ResolveScope() {
    }

    public Object at(int index) {
        return null;
    }

    public Object get(int index) {
        return null;
    }
}
