// Stand-in for the UI toolkit's int result slot of a change-list operation.
package unnamed;

public class ResultSlot {
    public int value;

    public ResultSlot() {
    }
}
