// Stand-in for the UI toolkit's listener of collected interactions.
package unnamed;

public class InteractionListener {
}
