// Stand-in for the UI toolkit's keys (saver key, slot key/anchor).
package unnamed;

public class Key {
    public Key() {
    }
}
