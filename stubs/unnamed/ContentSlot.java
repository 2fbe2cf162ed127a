// Stand-in for the UI toolkit's receiver scope of content lambda.
package unnamed;

public class ContentSlot {
}
