// Stand-in for the UI toolkit's CornerBasedShape (obfuscated a81).
package unnamed;

public class a81 {
    public a81() {
    }
}
