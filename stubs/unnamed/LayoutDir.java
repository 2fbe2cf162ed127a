// Stand-in for the UI toolkit's LayoutDirection as seen by CrossAxisAlignment.
package unnamed;

public class LayoutDir {
}
