// Stand-in for the UI toolkit's oriented value (obfuscated xo1: orientation and amount).
package unnamed;

public final class xo1 {
    public final Orientation a;
    public final float b;

    public xo1(Orientation a, float b) {
        this.a = a;
        this.b = b;
    }
}
