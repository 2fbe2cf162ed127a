// Stand-in for the UI toolkit's saveable content entry.
package unnamed;

public class ContentEntry {
    public Object item;
    public ItemGroup group;
}
