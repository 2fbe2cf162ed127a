// Stand-in for the UI toolkit's AnimationVector1D.
package unnamed;

public final class AnimationVector1D {
    public float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }
}
