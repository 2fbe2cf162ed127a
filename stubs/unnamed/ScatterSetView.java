// Stand-in for the UI toolkit's ScatterSet wrapper.
package unnamed;

public class ScatterSetView {
    public Output backing;
}
