// Stand-in for the UI toolkit's AnimationVector.
package unnamed;

public class Combiner {
    public Combiner() {
    }
}
