// Stand-in for the UI toolkit's obfuscated state of a modifier element (ji0).
package unnamed;

public class ji0 {
    public ji0() {
    }
}
