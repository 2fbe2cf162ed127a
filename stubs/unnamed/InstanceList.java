// Stand-in for the UI toolkit's list of live ComposeView hosts (items and size, guarded by the list itself).
package unnamed;

public class InstanceList {
    public Object[] items = new Object[16];
    public int size;
}
