// Stand-in for a UI toolkit task handle (its entry).
package unnamed;

public class TaskHandle {
    public Object entry;
}
