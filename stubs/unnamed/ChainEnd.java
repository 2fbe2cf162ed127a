// Stand-in for the UI toolkit's persistent ordered set EndOfChain marker.
package unnamed;

public final class ChainEnd {
    public static final ChainEnd INSTANCE = new ChainEnd();

    private ChainEnd() {
    }
}
