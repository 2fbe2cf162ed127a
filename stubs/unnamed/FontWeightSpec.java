// Stand-in for the UI toolkit's FontWeight (saver).
package unnamed;

public class FontWeightSpec {
    public static FontWeightSpec NORMAL;
}
