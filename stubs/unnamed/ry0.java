// Stand-in for the UI toolkit's button elevation/state.
package unnamed;

public class ry0 {
}
