// Stand-in for the UI toolkit's text field state (obfuscated so1: text g, packed selection f; b-e = word/paragraph boundaries).
package unnamed;

public class so1 {
    public sp1 g = new sp1();
    public long f;

    public Integer b() {
        return null;
    }

    public Integer c() {
        return null;
    }

    public Integer d() {
        return null;
    }

    public Integer e() {
        return null;
    }
}
