// Stand-in for the UI toolkit's merged lambda (kind byte).
package unnamed;

public final class e5 {
    public e5(Object target, byte kind) {
    }
}
