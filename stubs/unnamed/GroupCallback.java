// Stand-in for a UI toolkit callback of a saveable entry group.
package unnamed;

public class GroupCallback {
    public GroupCallback(ItemGroup group, Object value) {
    }
}
