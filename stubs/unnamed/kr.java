// Stand-in for the UI toolkit's CrossAxisAlignment (obfuscated kr).
package unnamed;

public class kr {
    public int l(int space, int size, wf0 layoutDirection) {
        return 0;
    }
}
