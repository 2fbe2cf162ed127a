// Stand-in for the UI toolkit's AnimationVector2D (obfuscated ac: components a, b).
package unnamed;

public final class ac {
    public float a;
    public float b;

    public ac(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
