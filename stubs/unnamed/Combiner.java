// Stand-in for the UI toolkit's AnimationVector.
package unnamed;

public class Combiner {
    public Combiner() {
    }

    public float get(int index) {
        return 0f;
    }

    public void set(float value, int index) {
    }

    public int size() {
        return 0;
    }

    public Combiner copy() {
        // Returns itself, not a new vector.
        return this;
    }
}
