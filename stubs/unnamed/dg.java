// Stand-in for the UI toolkit's obfuscated config of a modifier element (dg).
package unnamed;

public class dg {
    public dg() {
    }
}
