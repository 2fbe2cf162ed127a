// Stand-in for the UI toolkit's Modifier.Node under its obfuscated name sq0.
package unnamed;

public class sq0 extends Node {
    public sq0() {
    }
}
