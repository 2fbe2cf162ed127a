// Stand-in for the UI toolkit's text edit range (obfuscated ft: lengths before and after the cursor).
package unnamed;

public final class ft {
    public final int a;
    public final int b;

    public ft(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
