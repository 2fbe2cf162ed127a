// Stand-in for the UI toolkit's change-list operation stack.
package unnamed;

public class Operations {
    public void pushOperation(Object kind) {
    }
}
