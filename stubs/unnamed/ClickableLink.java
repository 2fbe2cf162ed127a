// Stand-in for the UI toolkit's LinkAnnotation.Clickable.
package unnamed;

public class ClickableLink {
    public ClickableLink(String p0, LinkStyles p1) {
    }
}
