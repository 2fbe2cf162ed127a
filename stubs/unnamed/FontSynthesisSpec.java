// Stand-in for the UI toolkit's FontSynthesis (saver).
package unnamed;

public class FontSynthesisSpec {
    public FontSynthesisSpec(int p0) {
    }
}
