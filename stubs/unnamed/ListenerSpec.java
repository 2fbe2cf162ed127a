// Stand-in for the UI toolkit's listener registered with an EventHandler node.
package unnamed;

public class ListenerSpec {
}
