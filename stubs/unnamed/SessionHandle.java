// Stand-in for the UI toolkit's text toolbar session handle.
package unnamed;

public class SessionHandle {
    public SessionHandle() {
    }

    public void close() {
    }
}
