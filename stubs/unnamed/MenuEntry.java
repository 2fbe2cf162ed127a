// Stand-in for the UI toolkit's text context menu item.
package unnamed;

public class MenuEntry {
    public Object key;

    public MenuEntry() {
    }
}
