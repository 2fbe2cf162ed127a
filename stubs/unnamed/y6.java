// Stand-in for the UI toolkit's autofill holder (obfuscated y6; e = the platform AutofillManager).
package unnamed;

public class y6 {
    public Object e;

    public y6() {
    }
}
