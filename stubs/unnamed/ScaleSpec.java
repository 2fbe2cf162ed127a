// Stand-in for the UI toolkit's Scale transition data.
package unnamed;

public class ScaleSpec {
    public long origin;

    public ScaleSpec() {
    }
}
