// Stand-in for the UI toolkit's FontStyle (saver).
package unnamed;

public class FontStyleSpec {
    public FontStyleSpec(int p0) {
    }
}
