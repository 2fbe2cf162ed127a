// Stand-in for the UI toolkit's BiasAlignment.Vertical.
package unnamed;

public class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1.0f + bias));
    }
}
