// Stand-in for a UI toolkit task owner (source and dispatcher).
package unnamed;

public class TaskOwner {
    public Object source;
    public Object dispatcher;
}
