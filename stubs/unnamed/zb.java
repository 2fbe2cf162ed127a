// Stand-in for the UI toolkit's AnimationVector1D (obfuscated zb: component a).
package unnamed;

public final class zb {
    public float a;

    public zb(float a) {
        this.a = a;
    }
}
