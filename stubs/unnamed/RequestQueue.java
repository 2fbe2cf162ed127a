// Stand-in for the UI toolkit's BringIntoViewRequestPriorityQueue.
package unnamed;

public class RequestQueue {
    public MutableNodeList items = new MutableNodeList(new Object[0]);
}
