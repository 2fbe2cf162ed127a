// Stand-in for the UI toolkit's read-only entries list.
package unnamed;

public class ReadOnlyEntries {
    public java.util.List items;
}
