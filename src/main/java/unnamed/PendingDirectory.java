/*
 * A queue item for walking a picked document tree, one folder at a time.
 */
package unnamed;

/**
 * A folder of a picked document tree still to be listed: its document id, the index of its own
 * FolderEntry (the parent index of its children), its depth below the picked folder and the
 * length in UTF-8 bytes of its path in the staged copy.
 */
public final class PendingDirectory {
    public final String documentId;
    public final int index;
    public final int depth;
    /**
     * The path length is counted in UTF-8 bytes rather than chars, so a limit check on the path in
     * the copy is made in bytes.
     */
    public final int pathLength;

    public PendingDirectory(String documentId, int index, int depth, int pathLength) {
        // getClass() fails at once on a null document id.
        documentId.getClass();
        this.documentId = documentId;
        this.index = index;
        this.depth = depth;
        this.pathLength = pathLength;
    }
}
