// Stand-in for the UI toolkit's FontSynthesis.
package unnamed;

public class FontSynthesisValue {
    /**
     * synthesis is dropped, unlike FontSynthesis, which keeps the int it is given.
     */
    public FontSynthesisValue(int synthesis) {
    }

    public FontSynthesisValue() {
    }
}
