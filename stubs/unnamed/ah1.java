// Stand-in for the UI toolkit's Size value class (obfuscated ah1: packed floats a).
package unnamed;

public final class ah1 {
    public final long a;

    public ah1(long a) {
        this.a = a;
    }
}
