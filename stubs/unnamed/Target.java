// Stand-in for the UI toolkit's target notified for the items of a StateHolder2.
package unnamed;

public class Target {
}
