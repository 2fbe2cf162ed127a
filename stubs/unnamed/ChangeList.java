// Stand-in for the UI toolkit's composer change list (holds the operation recorder).
package unnamed;

public class ChangeList {
    public final OperationRecorder recorder = new OperationRecorder();
}
