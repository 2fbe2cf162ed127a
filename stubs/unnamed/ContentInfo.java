// Stand-in for the UI toolkit's Canvas abstraction unwrapped to an android Canvas.
package unnamed;

public class ContentInfo {
}
