// Stand-in for the UI toolkit's SemanticsPropertyKey (obfuscated ze1).
package unnamed;

public class ze1 {
    public ze1() {
    }
}
