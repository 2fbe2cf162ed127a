// Stand-in for the UI toolkit's list of saveable entries (append helper).
package unnamed;

public class TaskList {
    public static void append(TaskList list, Object item) {
    }
}
