// Stand-in for the UI toolkit's composition local default lambda (byte kind).
package unnamed;

public class ThemeSource {
    public ThemeSource(byte p0) {
    }
}
