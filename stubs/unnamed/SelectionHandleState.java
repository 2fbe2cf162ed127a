// Stand-in for the UI toolkit's selection handle state.
package unnamed;

public enum SelectionHandleState {
    None,
    Selection,
    Cursor
}
