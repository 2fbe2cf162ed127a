// Stand-in for an unidentified paged log view's buffer (no caller in the tree).
package unnamed;

public class LogBuffer {
    public int offset;

    public int indexOf(LogMarker marker) {
        return 0;
    }

    public void trim(int count) {
    }
}
