// Stand-in for a UI toolkit holder of a pane pair state.
package unnamed;

public class PairHolder {
    public MutableState state;

    public PairHolder() {
    }

    /** As the text input session's InputMethodManager wrapper over a view. */
    public PairHolder(android.view.View view, byte kind) {
    }
}
