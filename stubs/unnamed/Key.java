// Stand-in for the UI toolkit's keys (saver key, slot key/anchor).
package unnamed;

public class Key {
    public Key() {
    }

    public static final Key NONE = new Key();
    public void accept(Object value) {
    }

    public void unbind(Object binder, Object cause) {
    }

    public void recordRead(Object value) {
    }
}
