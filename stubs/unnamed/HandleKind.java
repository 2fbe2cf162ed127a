// Stand-in for the UI toolkit's text selection Handle (start, end, cursor).
package unnamed;

public enum HandleKind {
    SelectionStart,
    SelectionEnd,
    Cursor
}
