// Stand-in for the UI toolkit's resolved style (four parts).
package unnamed;

public final class ResolvedStyle {
    public ResolvedStyle(Object first, Object second, Object third, Object fourth) {
    }
}
