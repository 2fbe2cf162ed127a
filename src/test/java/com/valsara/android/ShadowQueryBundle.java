/*
 * Sends both older ContentResolver.query overloads on to the overload that takes a Bundle. The
 * provider under test then gets the selection, its arguments and the sort order packed by
 * createSqlQueryBundle, as they arrive on a device.
 */
package com.valsara.android;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Test shadow: a query with selection arguments reaches the provider as the platform sends it, as a
 * query bundle. Robolectric calls the provider's older query method, which a DocumentsProvider refuses.
 */
@Implements(ContentResolver.class)
public class ShadowQueryBundle extends ShadowContentResolver {
    @Implementation
    @Override
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null cancellation signal means the query cannot be cancelled. The call goes on to the
        // six-argument overload below.
        return query(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Implementation
    @Override
    protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
            CancellationSignal cancellationSignal) {
        // When selection, arguments and sort order are all null, createSqlQueryBundle returns
        // null, so the provider then gets a null bundle.
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), cancellationSignal);
    }
}
