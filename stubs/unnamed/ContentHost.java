// Stand-in for the UI toolkit's holder of saveable content entries.
package unnamed;

public class ContentHost {
    public TaskList attachedList;
    public ListProvider listProvider;
}
