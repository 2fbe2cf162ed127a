// Stand-in for the UI toolkit's Outline.
package unnamed;

public class OutlineShape {
}
