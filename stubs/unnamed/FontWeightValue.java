// Stand-in for the UI toolkit's FontWeight.
package unnamed;

public class FontWeightValue {
    /**
     * weight is dropped and never range-checked, unlike FontWeight, which keeps it and rejects
     * values outside 1 to 1000.
     */
    public FontWeightValue(int weight) {
    }

    public FontWeightValue() {
    }
}
