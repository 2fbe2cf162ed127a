// Stand-in for the UI toolkit's Material dimension tokens.
package unnamed;

public class wc {
    public static float c;
}
