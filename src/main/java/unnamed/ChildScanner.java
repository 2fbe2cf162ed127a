/*
 * Reads one folder's children from a document provider and extends the walk's shared state.
 * entries gets each accepted child, visited records the document ids seen, and pending receives
 * child folders so that they can be listed later. The cursor is queried through the retrier and
 * closed on every path. Limits are checked for each child before it is added, so the walk stops at
 * the first child that would exceed them.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.valsara.android.dev.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

/**
 * Lists one folder of a picked document tree (run through the walk's Retrier): each supported
 * child becomes a FolderEntry under the folder's index, files with their document URI, and
 * child folders are queued for listing. A folder seen before (a provider loop) is skipped. Paths
 * longer than the container accepts, trees deeper than MAX_DEPTH or larger than MAX_ENTRIES stop
 * the walk with add_folder_invalid.
 */
public final class ChildScanner implements Function0 {
    public static final int MAX_PATH_BYTES = 4095;
    public static final int MAX_DEPTH = 256;
    public static final int MAX_ENTRIES = 65536;

    public final DocumentTree tree;
    public final Context context;
    public final Uri childrenUri;
    public final Retrier retrier;
    public final List entries;
    public final PendingDirectory directory;
    public final Set visited;
    public final boolean strictNames;
    public final int baseEnd;
    public final ArrayDeque pending;

    public ChildScanner(DocumentTree tree, Context context, Uri childrenUri, Retrier retrier, List entries, PendingDirectory directory,
                        Set visited, boolean strictNames, int baseEnd, ArrayDeque pending) {
        this.tree = tree;
        this.context = context;
        this.childrenUri = childrenUri;
        this.retrier = retrier;
        this.entries = entries;
        this.directory = directory;
        this.visited = visited;
        this.strictNames = strictNames;
        this.baseEnd = baseEnd;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        // A null cursor is treated like an invalid folder and stops the whole walk.
        Cursor cursor = DocumentTree.queryChildren(context, childrenUri, retrier);
        if (cursor == null) {
            throw new UserVisibleException(R.string.add_folder_invalid);
        }
        try {
            DocumentTree.checkListingComplete(cursor);
            while (cursor.moveToNext()) {
                SourceEntry child = DocumentTree.readDocument(cursor);
                // visited is shared by the whole walk, so a document id seen before, even under
                // another folder, is skipped, as are rows that readDocument rejects.
                if (child == null || !visited.add(child.id)) {
                    continue;
                }
                String name = SharedUriUtils.sanitizeFileName(child.name, child.directory, strictNames);
                // The child's path adds one separator byte and the name's UTF-8 length to the
                // parent's; a 10-byte parent and the name "ab" give 13.
                int pathLength = directory.pathLength + 1 + name.getBytes(StandardCharsets.UTF_8).length;
                // The depth test uses the parent's depth, so children of a folder at depth 256 are
                // refused; the count is checked before adding, which caps entries at 65536.
                if (pathLength > MAX_PATH_BYTES || directory.depth >= MAX_DEPTH || entries.size() >= MAX_ENTRIES) {
                    throw new UserVisibleException(R.string.add_folder_invalid);
                }
                Uri file = child.directory ? null : DocumentsContract.buildDocumentUriUsingTree(tree.treeUri, child.id);
                entries.add(new FolderEntry(directory.index, name, file));
                if (child.directory) {
                    // The new folder's index is that of the entry just added. It sits one level
                    // deeper than its parent and carries its path length for its own children.
                    pending.addLast(new PendingDirectory(child.id, entries.size() - 1, directory.depth + 1, pathLength));
                }
            }
        } catch (Throwable failed) {
            // closeFinally closes the cursor and keeps the original failure, adding any failure to
            // close as suppressed.
            CloseableKt.closeFinally(cursor, failed);
            throw failed;
        }
        cursor.close();
        return Unit.INSTANCE;
    }
}
