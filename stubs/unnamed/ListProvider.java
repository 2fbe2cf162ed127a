// Stand-in for the UI toolkit's provider of a saveable entry list.
package unnamed;

public class ListProvider {
    public TaskList get() {
        return new TaskList();
    }
}
