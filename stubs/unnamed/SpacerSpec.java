// Stand-in for the UI toolkit's LayoutWeightElement(weight, fill).
package unnamed;

public class SpacerSpec {
    public SpacerSpec(float p0, boolean p1) {
    }
}
