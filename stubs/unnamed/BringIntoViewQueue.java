// Stand-in for the UI toolkit's BringIntoViewRequestPriorityQueue (its requests).
package unnamed;

public class BringIntoViewQueue {
    public MutableNodeList requests = new MutableNodeList(new Object[0]);
}
