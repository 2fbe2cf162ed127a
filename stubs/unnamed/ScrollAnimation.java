// Stand-in for the UI toolkit's bring-into-view scroll animation state.
package unnamed;

public class ScrollAnimation {
}
