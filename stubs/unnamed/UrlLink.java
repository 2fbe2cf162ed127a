// Stand-in for the UI toolkit's LinkAnnotation.Url.
package unnamed;

public class UrlLink {
}
