// Stand-in for the UI toolkit's annotated text (obfuscated holder of the plain text e).
package unnamed;

public class sp1 {
    public String e = "";
}
