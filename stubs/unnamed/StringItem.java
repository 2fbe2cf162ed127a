// Stand-in for the UI toolkit's string annotation item (saver).
package unnamed;

public class StringItem {
    public StringItem(String p0) {
    }
}
