// Stand-in for the UI toolkit's text toolbar session, closed when no action mode starts.
package unnamed;

public class ToolbarSession {
    public void close() {
    }
}
