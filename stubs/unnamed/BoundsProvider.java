// Stand-in for the UI toolkit's bring-into-view bounds provider.
package unnamed;

public class BoundsProvider {
}
