/*
 * Works against a document tree granted through the Android documents framework. An instance holds
 * the tree URI and its document id, and runWithTreeGrant checks both before running a task with a
 * Retrier, which it cancels afterwards. The static helpers query rows with a fixed four-column
 * projection and the Retrier's cancellation signal. readDocument turns each row into a SourceEntry
 * or rejects it, and checkListingComplete logs when the provider reports a partial listing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import com.valsara.android.dev.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DocumentTree {
    public final String treeDocumentId;
    public final Uri treeUri;

    public static final String[] DOCUMENT_PROJECTION = {DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                                                 DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE,
                                                 DocumentsContract.Document.COLUMN_FLAGS};

    public DocumentTree(Uri treeUri) {
        this.treeUri = treeUri;
        // getTreeDocumentId throws IllegalArgumentException for a URI that is not a tree URI, so
        // construction fails for such URIs.
        this.treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
    }

    /**
     * Only logs: a listing that is still loading or carries an error is not rejected here.
     */
    public static void checkListingComplete(Cursor cr) {
        Bundle extras = cr.getExtras();
        if (extras.getBoolean(DocumentsContract.EXTRA_LOADING) || extras.containsKey(DocumentsContract.EXTRA_ERROR)) {
            UserLog.error("incomplete document listing");
        }
    }

    // Returns null and logs an error if the document is unsupported.
    public static SourceEntry readDocument(Cursor cr) {
        // Columns are found by name, so projection order does not matter; a missing column throws
        // IllegalArgumentException.
        String documentId = cr.getString(cr.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
        String displayName = cr.getString(cr.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
        String mimeType = cr.getString(cr.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE));
        int flagsIdx = cr.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_FLAGS);

        // Ids must be 1 to 1024 characters with no NUL.
        if (documentId == null || documentId.isEmpty() || documentId.length() > 1024
            || PathUtils.containsChar(documentId, '\0')) {
            UserLog.error("unsupported document");
            return null;
        }

        if (displayName == null || PathUtils.hasControlChars(displayName) || displayName.length() > 512) {
            UserLog.error("unsupported document");
            return null;
        }

        // A MIME type needs a slash, e.g. text/plain, and at most 255 characters with no control
        // characters.
        if (mimeType == null || PathUtils.hasControlChars(mimeType) || mimeType.length() > 255
            || !PathUtils.containsChar(mimeType, '/')) {
            UserLog.error("unsupported document");
            return null;
        }

        // Virtual documents are rejected.
        if (cr.isNull(flagsIdx) || (cr.getInt(flagsIdx) & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0) {
            UserLog.error("unsupported document");
            return null;
        }

        // Characters matched by invalidCharPattern become underscores, so the local name can
        // differ from the display name; directory status comes only from the MIME type.
        String localName = SharedUriUtils.invalidCharPattern.replace(displayName, "_");
        boolean isDir = mimeType.equals(DocumentsContract.Document.MIME_TYPE_DIR);
        return new SourceEntry(documentId, localName, isDir);
    }

    /**
     * Failures are logged and return null, unlike queryDocument, which throws; a non-null cursor
     * belongs to the caller.
     */
    public static Cursor queryChildren(Context context, Uri treeUri, Retrier retrier) {
        if (!SharedUriUtils.hasReadPermission(context, treeUri)) {
            UserLog.error("missing tree grant");
            return null;
        }

        Cursor cr = context.getContentResolver()
                           .query(treeUri, DOCUMENT_PROJECTION, null, null, null, retrier.cancellationSignal);
        if (cr == null) {
            UserLog.error("missing directory listing");
            return null;
        }

        return cr;
    }

    /**
     * The row of one document of a granted tree (its DOCUMENT_PROJECTION columns). The caller owns
     * the cursor and must close it.
     */
    public static Cursor queryDocument(Context context, Uri documentUri, Retrier retrier) throws java.io.IOException {
        if (!SharedUriUtils.hasReadPermission(context, documentUri)) {
            throw new java.io.IOException("missing tree grant");
        }
        Cursor cr = context.getContentResolver()
                           .query(documentUri, DOCUMENT_PROJECTION, null, null, null, retrier.cancellationSignal);
        if (cr == null) {
            throw new java.io.IOException("missing document");
        }
        return cr;
    }

    public final Object runWithTreeGrant(Context context, Function0 cancel, Function1 task)
            throws ParamException {
        // An invalid id returns null before the grant is checked, while a missing grant throws
        // ParamException with the retry message.
        if (treeDocumentId.isEmpty() || treeDocumentId.length() > 1024
            || PathUtils.containsChar(treeDocumentId, '\0')) {
            UserLog.error("invalid tree ID");
            return null;
        }

        if (!SharedUriUtils.hasReadPermission(context, treeUri)) {
            throw new ParamException(R.string.add_folder_retry);
        }

        Retrier r = new Retrier(false, cancel);
        try {
            return task.invoke(r);
        } finally {
            r.cancel(new CancelAction((byte) 20));
        }
    }
}
