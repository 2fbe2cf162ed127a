/*
 * A read-only content provider that exposes the library's containers under the "containers" path.
 * A query on "containers" lists every container, and a query on "containers/<id>" returns only
 * that one. Each row is filled in the order of the requested columns, and each query reads the
 * session state once. openFile builds a pipe, passes it to an ImportExportTask on a new thread,
 * and returns the pipe's read end to the caller. Insert, update and delete always throw.
 */
package com.valsara.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.Regex;

import unnamed.ArchiveInfo;
import unnamed.Assertions;
import unnamed.ImportExportTask;
import unnamed.LibraryManager;
import unnamed.ObjectsUtil;
import unnamed.SessionManager;
import unnamed.SessionPhase;

public final class EditionTransferProvider extends ContentProvider {
    /**
     * These columns are used when query is given no projection, and their order is the column
     * order of the cursor.
     */
    public static final String[] defaultProjection = {
            "valsara_id",
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE,
            "valsara_active",
            "valsara_recovery",
    };
    /**
     * Kotlin's Regex.matches must match the whole input, so a segment qualifies only if it is
     * exactly 32 lowercase hex characters.
     */
    public static final Regex containerIdPattern = new Regex("[0-9a-f]{32}");

    /**
     * Returns an id only for a path of exactly two segments, "containers" and an id. For example,
     * "/containers/" followed by 32 hex digits gives the id, while "/containers" or a path with a
     * third segment gives null.
     */
    public static String getContainerId(Uri uri) {
        var matches = uri.getPathSegments().size() == 2 && ObjectsUtil.equal(uri.getPathSegments().get(0), "containers") && containerIdPattern.matches(uri.getPathSegments().get(1));
        if (matches)
            return uri.getPathSegments().get(1);
        else
            return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getType(Uri uri) {
        var containerId = getContainerId(uri);
        // Any uri that does not name a single container, including the listing path, gets the
        // directory type.
        return containerId == null ? "vnd.android.cursor.dir/vnd.valsara.container" : "application/octet-stream";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean onCreate() {
        var context = getContext();
        if (context != null)
            SessionManager.INSTANCE.initialize(context);
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the exact mode "r" is accepted, so modes such as "rw" or "w" are refused.
        if (!mode.equals("r"))
            throw new FileNotFoundException("read only");
        var containerId = getContainerId(uri);
        if (containerId == null)
            throw new FileNotFoundException("container");
        // The first container with a matching id is taken, and one without a label is treated as
        // if it did not exist.
        var container = LibraryManager.getContainers().stream()
                .filter(x -> ObjectsUtil.equal(x.id, containerId))
                .findFirst()
                .filter(x -> x.label != null)
                .orElse(null);
        if (container == null)
            throw new FileNotFoundException("container");
        var context = getContext();
        if (context == null) {
            Assertions.throwIllegalState("Required value was null.");
            return null;
        }
        var application = context.getApplicationContext();
        ParcelFileDescriptor[] descriptors;
        try {
            // createReliablePipe returns the read end at index 0 and the write end at index 1. A
            // reliable pipe lets the writer close with an error that the reader then sees.
            descriptors = ParcelFileDescriptor.createReliablePipe();
        } catch (IOException e) {
            // openFile declares only FileNotFoundException, so the IOException is rethrown
            // unchecked.
            throw sneakyThrow(e);
        }
        // The thread starts at once and is not a daemon. A priority of -1 leaves the default
        // priority in place.
        ThreadsKt.thread(true, false, null, "valsara-edition-copy", -1, new ImportExportTask(container.label, descriptors, uri, application, containerId));
        return descriptors[0];
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ArchiveInfo> results;
        var pathSegments = uri.getPathSegments();
        // Only the single segment "containers" lists everything, so a path like "containers/x"
        // takes the lookup branch below.
        var listAll = ObjectsUtil.equal(pathSegments, CollectionsKt.listOf("containers"));
        if (listAll) {
            results = LibraryManager.getContainers();
        } else {
            var containerId = getContainerId(uri);
            // FileNotFoundException is checked, and query cannot declare it.
            if (containerId == null)
                throw sneakyThrow(new FileNotFoundException("container"));
            // An id that matches no container yields an empty cursor rather than an error.
            results = LibraryManager.getContainers().stream()
                    .filter(x -> ObjectsUtil.equal(x.id, containerId))
                    .collect(Collectors.toList());
        }
        if (projection == null)
            projection = defaultProjection;
        // The state is read once, so every row and the extras reflect the same snapshot.
        var sessionState = SessionManager.INSTANCE.getState();
        var cursor = new MatrixCursor(projection, results.size());
        for (var row : results) {
            // Values are added in projection order so each one lines up with its column, and an
            // unknown column name gets null.
            var fields = new ArrayList<>(projection.length);
            for (var column : projection) {
                Object value;
                switch (column) {
                    case OpenableColumns.DISPLAY_NAME ->
                            value = row.label + ".vdf";
                    case OpenableColumns.SIZE -> {
                        var context = getContext();
                        if (context == null) {
                            Assertions.throwIllegalState("Required value was null.");
                            return null;
                        }
                        // The size is read from the container file for each row on every query.
                        value = LibraryManager.instance.getContainerFile(context, row).length();
                    }
                    case "valsara_id" ->
                            value = row.id;
                    case "valsara_active" ->
                            value = ObjectsUtil.equal(sessionState.containerId, row.id) && sessionState.phase != SessionPhase.Locked ? 1 : 0;
                    case "valsara_recovery" ->
                            value = row.networkRecovery ? 1 : 0;
                    default ->
                            value = null;
                }
                fields.add(value);
            }
            cursor.addRow(fields);
        }
        var extras = new Bundle();
        // "valsara_busy" is true for any phase other than Locked, whichever container the session
        // holds.
        extras.putBoolean("valsara_busy", sessionState.phase != SessionPhase.Locked);
        extras.putBoolean("valsara_network", sessionState.networkEnabled);
        cursor.setExtras(extras);
        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
