// Stand-in for the UI toolkit's TextLinkStyles.
package unnamed;

public class LinkStyles {
}
