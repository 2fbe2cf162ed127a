// Stand-in for a UI toolkit task of a saveable entry group.
package unnamed;

public class GroupTask {
    public GroupTask(ItemGroup group, GroupCallback callback) {
    }
}
