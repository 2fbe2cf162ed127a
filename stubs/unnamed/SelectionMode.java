// Stand-in for the UI toolkit's text selection handle state.
package unnamed;

public enum SelectionMode {
    None,
    Selection,
    Cursor
}
