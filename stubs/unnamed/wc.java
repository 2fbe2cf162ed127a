// Stand-in for the UI toolkit's Material dimension tokens (obfuscated wc).
package unnamed;

public class wc {
    public static float c;
}
