// Stand-in for the UI toolkit's Density (obfuscated xp0; S = roundToPx).
package unnamed;

public interface xp0 extends PixelDensity {
    default int S(float p0) {
        return 0;
    }
}
