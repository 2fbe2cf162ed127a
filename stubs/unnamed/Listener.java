// Stand-in for a UI toolkit listener removed from its host when its task ends.
package unnamed;

public class Listener {
}
