// Stand-in for the UI toolkit's text field undo history (forceNextEntry).
package unnamed;

public class EditHistory {
    public boolean forceNextEntry;
}
