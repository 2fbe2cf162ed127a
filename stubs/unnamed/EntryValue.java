// Stand-in for the UI toolkit's read-only map entry.
package unnamed;

public class EntryValue {
}
