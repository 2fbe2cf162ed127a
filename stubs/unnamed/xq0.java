// Stand-in for the UI toolkit's ModifierNodeElement under its obfuscated name xq0.
package unnamed;

public abstract class xq0 extends ModifierNodeElement {
    public xq0() {
    }
}
