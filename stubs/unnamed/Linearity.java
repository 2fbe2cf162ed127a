// Stand-in for the UI toolkit's TextMotion linearity (saver).
package unnamed;

public class Linearity {
    public int value;

    public Linearity(int p0) {
    }
}
