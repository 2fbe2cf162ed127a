// Stand-in for the UI toolkit's lowercase class restored in ArgumentDecoder (verbatim/url annotation); other hits are variables.
package unnamed;

public class scale {
    public scale(String p0) {
    }
}
