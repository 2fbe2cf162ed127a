// Stand-in for a UI toolkit packed-float value class (obfuscated tv: packed a).
package unnamed;

public final class tv {
    public final long a;

    public tv(long a) {
        this.a = a;
    }
}
