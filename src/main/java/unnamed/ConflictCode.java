/*
 * Lists the outcome of each copied item. The panel reads them by ordinal, so reordering changes
 * the text shown and new states belong at the end.
 */
package unnamed;

/**
 * Outcome of copying one file (or one folder) into the open container. The panel maps the states
 * to text by ordinal, so the order is fixed: Saved, Unreadable, SourceStalled, NameConflict,
 * Interrupted, Uncertain, DestinationError.
 */
public enum ConflictCode {
    Saved,
    Unreadable,
    SourceStalled,
    NameConflict,
    Interrupted,
    Uncertain,
    DestinationError
}
