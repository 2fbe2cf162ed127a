// Stand-in for a UI toolkit holder of a pane pair state.
package unnamed;

public class PairHolder {
    public MutableState state;
}
