// Stand-in for the UI toolkit's IntOffset value class (obfuscated lc0: packed ints a).
package unnamed;

public final class lc0 {
    public final long a;

    public lc0(long a) {
        this.a = a;
    }
}
