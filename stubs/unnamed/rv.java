// Stand-in for the UI toolkit's Dp value class (obfuscated rv: value d).
package unnamed;

public final class rv {
    public final float d;

    public rv(float d) {
        this.d = d;
    }
}
