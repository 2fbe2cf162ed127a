// Stand-in for the UI toolkit's text field part LayoutStateHolder.
package unnamed;

public class LayoutStateHolder {
}
