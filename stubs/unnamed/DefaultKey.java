// Stand-in for the UI toolkit's lazy layout default key (the item index).
package unnamed;

public class DefaultKey {
    public final int index;

    public DefaultKey(int index) {
        this.index = index;
    }
}
