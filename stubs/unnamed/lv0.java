// Stand-in for the UI toolkit's Offset value class (obfuscated lv0: packed floats a).
package unnamed;

public final class lv0 {
    public final long a;

    public lv0(long a) {
        this.a = a;
    }
}
