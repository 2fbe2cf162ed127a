/*
 * Small task whose invoke dispatches on mode to one of five actions over an untyped payload and a
 * boolean. Modes 0 to 2 and the default act on a listener, supplier, deferred holder or toggle;
 * mode 3 queries a content URI's metadata, opens it for reading into the ChunkInfo payload and
 * returns the cleaned display name or null. Every Throwable leaves invoke unwrapped through
 * sneakyThrow, so callers may see checked IOExceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableDeferred;

public final class ProviderOpenTask implements Function0 {
    public final byte mode;
    public final Object payload;
    public final boolean flag;

    /**
     * Both constructors store the same three fields; only the parameter order differs.
     */
    public ProviderOpenTask(boolean flag, Object payload, byte mode) {
        this.mode = mode;
        this.flag = flag;
        this.payload = payload;
    }

    public ProviderOpenTask(Object payload, boolean flag, byte mode) {
        this.mode = mode;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            boolean flag = this.flag;
            Object payload = this.payload;
            switch (mode) {
                case 0: {
                    // Mode 0 calls finish only when flag is false; mode 1 below invokes the
                    // supplier only when flag is true.
                    ProgressListener listener = (ProgressListener) payload;
                    if (!flag) {
                        listener.finish();
                    }
                    return unit;
                }
                case 1: {
                    Function0 supplier = (Function0) payload;
                    if (flag) {
                        supplier.invoke();
                    }
                    return unit;
                }
                case 2: {
                    // The holder may still be empty; a null element is skipped instead of cast,
                    // and otherwise the deferred is completed with Unit.
                    Ref.ObjectRef holder = (Ref.ObjectRef) payload;
                    if (flag) {
                        Object target = holder.element;
                        if (target != null) {
                            ((CompletableDeferred) target).complete(unit);
                        }
                    }
                    return unit;
                }
                case 3: {
                    ChunkInfo reader = (ChunkInfo) payload;
                    Context context = reader.context;
                    Retrier signalHolder = reader.signalHolder;
                    CancellationSignal signal = signalHolder.signal;
                    Uri uri = reader.uri;
                    // Read permission is required before any query; it is checked once more right
                    // before the descriptor is opened, after prepare has run.
                    if (!SharedUriUtils.hasReadPermission(context, uri)) {
                        throw new SecurityException();
                    }

                    ContentResolver resolver = context.getContentResolver();
                    boolean documentUri = DocumentsContract.isDocumentUri(context, uri);
                    String result = null;
                    String displayName;
                    queried:
                    {
                        noCursor:
                        {
                            UnsupportedOperationException failure;
                            failed:
                            {
                                Cursor cursor;
                                try {
                                    // flag selects the projection that includes the flags column;
                                    // otherwise document URIs get the document projection and
                                    // other URIs the basic one.
                                    String[] projection = flag ? ChunkInfo.PROJECTION_WITH_FLAGS
                                            : documentUri ? ChunkInfo.PROJECTION_DOCUMENT
                                            : ChunkInfo.PROJECTION_BASIC;
                                    cursor = resolver.query(reader.uri, projection, null, null, null, signalHolder.signal);
                                    if (cursor == null) {
                                        // A null cursor skips straight to a null display name
                                        // without any failure check.
                                        break noCursor;
                                    }
                                } catch (UnsupportedOperationException e) {
                                    failure = e;
                                    break failed;
                                }

                                try {
                                    // An empty result leaves the name null; on the first row a
                                    // directory MIME type on a document URI is rejected as an
                                    // IOException.
                                    if (cursor.moveToFirst()) {
                                        int mimeIndex = cursor.getColumnIndex("mime_type");
                                        if (documentUri && mimeIndex >= 0 && StringUtils.areEqual(cursor.getString(mimeIndex),
                                                "vnd.android.document/directory")) {
                                            throw new IOException("directory");
                                        }

                                        if (flag) {
                                            // getColumnIndexOrThrow makes a missing flags column
                                            // fail with IllegalArgumentException, which is not
                                            // treated as a query failure and leaves invoke.
                                            int flagsIndex = cursor.getColumnIndexOrThrow("flags");
                                            // 0x200 marks a virtual document.
                                            if (mimeIndex < 0 || cursor.isNull(mimeIndex)
                                                    || cursor.isNull(flagsIndex)
                                                    || (cursor.getInt(flagsIndex) & 0x200) != 0) {
                                                throw new IOException("unsupported source");
                                            }
                                        }

                                        int nameIndex = cursor.getColumnIndex("_display_name");
                                        if (nameIndex >= 0) {
                                            String name = cursor.getString(nameIndex);
                                            if (name != null) {
                                                String truncated = PathUtils.truncate(name, 512);
                                                displayName = SharedUriUtils.invalidCharPattern.replace(truncated, "_");
                                            } else {
                                                displayName = null;
                                            }
                                        } else {
                                            displayName = null;
                                        }
                                    } else {
                                        displayName = null;
                                    }
                                } catch (Throwable t) {
                                    try {
                                        // closeFinally closes the cursor while keeping t as the
                                        // primary error; only an UnsupportedOperationException
                                        // becomes a query failure, any other error leaves invoke.
                                        CloseableKt.closeFinally(cursor, t);
                                        throw t;
                                    } catch (UnsupportedOperationException e) {
                                        failure = e;
                                        break failed;
                                    }
                                }

                                try {
                                    cursor.close();
                                    // A successful close ends the query block with whatever
                                    // displayName the row produced.
                                    break queried;
                                } catch (UnsupportedOperationException e) {
                                    failure = e;
                                }
                            }

                            // A provider without query support is tolerated only for plain content URIs.
                            if (documentUri || flag) {
                                throw failure;
                            }
                        }

                        displayName = null;
                    }

                    // With flag, metadata must come from a document URI with a non-blank name;
                    // otherwise the problem is logged, nothing is opened, and null is returned.
                    if (flag && (!documentUri || displayName == null || PathUtils.isBlank(displayName))) {
                        UserLog.report("missing source metadata");
                    } else {
                        // prepare runs before the cancellation check, so a cancel during
                        // preparation stops the open with OperationCanceledException.
                        reader.prepare();
                        signal.throwIfCanceled();
                        if (!SharedUriUtils.hasReadPermission(context, uri)) {
                            throw new SecurityException();
                        }

                        AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r", signal);
                        if (descriptor != null) {
                            // The descriptor is stored on the reader before it is validated.
                            reader.descriptor = descriptor;

                            try {
                                int stMode = Os.fstat(descriptor.getFileDescriptor()).st_mode;
                                // fstat on the underlying descriptor accepts regular files, pipes
                                // and sockets; directories, devices and other kinds are rejected
                                // as unsupported.
                                if (!OsConstants.S_ISREG(stMode) && !OsConstants.S_ISFIFO(stMode)
                                        && !OsConstants.S_ISSOCK(stMode)) {
                                    throw new IOException("unsupported source");
                                }

                                // getDeclaredLength is -1 when the provider declared no length, so
                                // limit can be negative.
                                reader.limit = descriptor.getDeclaredLength();
                                reader.openedSource.set(reader.opener.open(descriptor));
                            } catch (Exception e) {
                                // Closing here before rethrowing means a failed type check or
                                // opener leaves no descriptor open.
                                descriptor.close();
                                throw e;
                            }

                            // The name is returned only after a successful open; a missing or
                            // blank name yields null even though the source is open.
                            if (displayName != null && !PathUtils.isBlank(displayName)) {
                                result = displayName;
                            }
                        } else {
                            // A null descriptor is logged and the method returns null without
                            // throwing.
                            UserLog.report("missing source");
                        }
                    }

                    return result;
                }
                default: {
                    ((ActiveToggle) payload).setActive(!flag);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException are rethrown as they are, since invoke
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
