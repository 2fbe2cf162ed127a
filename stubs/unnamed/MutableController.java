// Stand-in for the UI toolkit's scrollable state with a mutator (in-progress flag, lock, receiver).
package unnamed;

public class MutableController {
    public BooleanCell inProgress = new BooleanCell();
    public Object mutatorLock;
    public Object receiver;
}
