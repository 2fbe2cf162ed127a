// Stand-in for the UI toolkit's lowercase class restored in ArgumentDecoder (url annotation); other hits are variables.
package unnamed;

public class transform {
    public transform(String p0) {
    }
}
