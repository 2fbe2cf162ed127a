// Stand-in for the UI toolkit's int-valued saver result.
package unnamed;

public class IntKey {
    public IntKey(int p0) {
    }
}
