// Stand-in for the UI toolkit's grapheme break iterator (obfuscated uy; b = preceding boundary).
package unnamed;

public class uy {
    public int b(String text, int offset) {
        return -1;
    }
}
