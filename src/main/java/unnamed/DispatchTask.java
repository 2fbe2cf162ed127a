/*
 * Packs many small deferred actions into one Function0. The constructor stores two operands and a
 * kind byte, and invoke casts the operands as that kind requires and runs the matching branch;
 * kinds 0 to 28 have their own cases and any other value takes the default branch. Branches update
 * UI state, search the composer's slot table, read streams, cancel work, delete or import
 * containers, and start activities or background tasks. Branches with no value of their own return
 * Unit, and any throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.valsara.android.MainActivity;
import com.valsara.android.StorageProvider;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The two operands are typed only as Object, so each caller must pair the kind byte with operands
 * of the classes its branch casts to, or invoke fails with a ClassCastException.
 */
public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke; it is fixed for the life of the instance.
     */
    public final byte kind;
    public final Object first, second;

    public DispatchTask(Object t1, Object t2, byte kind) {
        this.kind = kind;
        first = t1;
        second = t2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    AtomicBoolean closed = (AtomicBoolean) first;
                    DestinationPicker cv = (DestinationPicker) second;
                    // True only when the closed flag is still clear and the session manager still
                    // accepts the picker as a valid handle.
                    return !closed.get() && SessionManager.INSTANCE.isHandleValid(cv);
                }
                case 1: {
                    ((ExportHost) first).complete();
                    // The host is completed before the pending task runs, so that task sees the
                    // finished export.
                    MainActivity.runPendingTask();
                    return Unit.INSTANCE;
                }
                case 2: {
                    // The running operation (the operation dialog's), or null.
                    Object lastProgress = first;
                    ExportHost out = (ExportHost) second;
                    // The host is completed only when no operation is running; otherwise it is
                    // left open for that operation.
                    if (lastProgress == null) {
                        out.complete();
                    }
                    break;
                }
                case 3: {
                    Ref.ObjectRef holder = (Ref.ObjectRef) first;
                    Function0 ok = (Function0) second;
                    // The supplier runs now, and its result is stored in the shared holder for the
                    // caller to read after invoke returns.
                    holder.element = ok.invoke();
                    return Unit.INSTANCE;
                }
                case 4: {
                    Accumulator collector = (Accumulator) first;
                    Object cause = second;
                    collector.add(cause);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Ref.ObjectRef holder1 = (Ref.ObjectRef) first;
                    Function0 session = (Function0) second;
                    // Stores the function itself without calling it.
                    holder1.element = session;
                    break;
                }
                case 6: {
                    MeasureState measureState = (MeasureState) first;
                    MeasureScope scope = (MeasureScope) second;
                    // The outline is rebuilt from the current draw size and layout direction,
                    // replacing any earlier one.
                    measureState.outline = measureState.shape.createOutline(scope.drawScope.getSize(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                case 7: {
                    KeyedLabel state = (KeyedLabel) first;
                    MutableState mutable = (MutableState) second;
                    // The state is written only when the key arrays or the labels differ, so an
                    // equal value leaves the current object and its observers untouched.
                    if (!ArraySorter.equal(state.key, ((KeyedLabel) mutable.getValue()).key) || !ObjectsUtil.equal(state.label, ((KeyedLabel) mutable.getValue()).label)) {
                        mutable.setValue(state);
                    }
                    break;
                }
                case 8: {
                    ComposerHolder composerHolder = (ComposerHolder) first;
                    Object needle = second;
                    Composer composer = composerHolder.composer;
                    SlotTable haystack = composer.slots;
                    // Both readers opened in this branch are closed in finally blocks, even when
                    // the search or the trace throws.
                    SlotReader reader = haystack.openReader();
                    Position position = null;
                    try {
                        loop:
                        for (int i = 0; i < haystack.size; i++) {
                            if (reader.isGroup(i)) {
                                Object value = reader.get(i);
                                // A value matches when it is the needle itself or an Anchor whose
                                // owner is the needle; the first match ends the whole search.
                                if (value == needle || ((value instanceof Anchor ? (Anchor) value : null) != null ? ((Anchor) value).owner : null) == needle) {
                                    // A match on the group's own value is recorded with a null
                                    // slot index.
                                    position = new Position(i, null);
                                    break loop;
                                }
                            }
                            int nodeSize = CompositionUtils.getNodeSize(reader.groups, i);
                            // Each group has five ints in the groups array, and offset 4 of the
                            // next group's record marks where its slots start; for group 2 that is
                            // groups[19], and the last group uses slotsSize instead. The node size
                            // is subtracted from that value.
                            int groupSize = (i + 1 < reader.groupsSize ? reader.groups[(i + 1) * 5 + 4] : reader.slotsSize) - nodeSize;
                            for (int j = 0; j < groupSize; j++) {
                                Object value = reader.slot(i, j);
                                if (value == needle || ((value instanceof Anchor ? (Anchor) value : null) != null ? ((Anchor) value).owner : null) == needle) {
                                    position = new Position(i, j);
                                    break loop;
                                }
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    List list;
                    if (position != null) {
                        SlotReader traceReader = haystack.openReader();
                        ArrayList trace;
                        try {
                            trace = EntryMapper.extractCompositionResult(traceReader, position.group, position.slot);
                        } finally {
                            traceReader.close();
                        }
                        // The found trace gets the composer's composition-local map appended as
                        // its last element.
                        list = CollectionsKt.plus(trace, (Object) composer.getCompositionLocalMap());
                    } else {
                        // With no match, the result carries an empty list but still the composer's
                        // parent context.
                        list = Collections.EMPTY_LIST;
                    }
                    return new CompositionResult(list, composer.parentContext);
                }
                case 9: {
                    Source source = (Source) first;
                    // The payload is produced lazily by the supplier, on each invoke.
                    Token payload = (Token) ((Function0) second).invoke();
                    // The value read from the source is converted to a long and boxed in a
                    // LongValue.
                    return new LongValue(NumberUtils.toLong(source.read(payload)));
                }
                case 10: {
                    EventSource eventSource = (EventSource) first;
                    Event event = (Event) second;
                    eventSource.dispatcher.dispatch(event);
                    return Unit.INSTANCE;
                }
                case 11: {
                    Ref.ObjectRef holder2 = (Ref.ObjectRef) first;
                    Wrapper wrapper = (Wrapper) second;
                    // The holder receives the wrapper combined with the default interpolator.
                    holder2.element = ObjectsUtil.wrap(wrapper, Defaults3.INTERPOLATOR);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Registry registry = (Registry) first;
                    Callback next = (Callback) second;
                    // The new entries start empty and chain to the given callback.
                    return new Entries(registry, Empty.INSTANCE, next);
                }
                case 13: {
                    AtomicBoolean timedOutFlag = (AtomicBoolean) first;
                    AtomicLong deadline = (AtomicLong) second;
                    // A set timeout flag ends the operation with InterruptedIOException; otherwise
                    // the current System.nanoTime reading is stored for the next check.
                    if (timedOutFlag.get()) throw new InterruptedIOException();
                    deadline.set(System.nanoTime());
                    break;
                }
                case 14: {
                    AtomicBoolean complete = (AtomicBoolean) first;
                    FutureTask future = (FutureTask) second;
                    // The completion flag is set before cancel, so code that observes the
                    // interrupt from cancel(true) already sees the work as complete.
                    complete.set(true);
                    future.cancel(true);
                    break;
                }
                case 15: {
                    AtomicReference closeOnce = (AtomicReference) first;
                    CancellationSignal signal = (CancellationSignal) second;
                    try {
                        AssetFileDescriptor swallowed = (AssetFileDescriptor) closeOnce.get();
                        // The descriptor is optional; when one is held it is closed before
                        // cancelling, and a failed close does not stop the cancellation.
                        if (swallowed != null) swallowed.close();
                    } catch (IOException e) {
                        // closing is best effort; cancellation proceeds regardless
                    }
                    signal.cancel();
                    break;
                }
                case 16: {
                    ChunkInfo chunkReader = (ChunkInfo) first;
                    FileInputStream delegate = (FileInputStream) second;
                    // Reads one byte, giving 0 to 255, or -1 at end of stream.
                    int ch = delegate.read();
                    // At end of stream the descriptor is closed, and the pending stream is taken
                    // out with getAndSet(null), so this path closes it at most once even if read
                    // is called again.
                    if (ch < 0) {
                        CloseableKt.closeFinally(chunkReader.descriptor, null);
                        InputStream pending = (InputStream) chunkReader.stream.getAndSet(null);
                        if (pending != null) {
                            pending.close();
                        }
                    }
                    return ch;
                }
                case 17: {
                    FileInputStream streamAlias = (FileInputStream) first;
                    byte[] buf = (byte[]) second;
                    // Returns the number of bytes read into the buffer, or -1 at end of stream.
                    return streamAlias.read(buf);
                }
                case 18: {
                    MethodRef doc = (MethodRef) first;
                    String path = (String) second;
                    doc.apply(path);
                    return Unit.INSTANCE;
                }
                case 19: {
                    String message = (String) first;
                    MutableState state1 = (MutableState) second;
                    // Replaces the state with a new Entry holding the message, two empty fields
                    // and a fixed file name.
                    state1.setValue(new Entry(message, "", "", "DATA-SAFETY.txt", null));
                    return Unit.INSTANCE;
                }
                case 20: {
                    Context host = (Context) first;
                    ArchiveInfo archive = (ArchiveInfo) second;
                    LibraryManager manager = LibraryManager.instance;
                    // Deletion, listing and replacement of containers run under the manager's
                    // lock, so other work on the same lock never sees the file gone while the list
                    // still names it.
                    synchronized (manager) {
                        File archiveFile = manager.getContainerFile(host, archive);
                        // A failed delete counts as an error only when the file still exists
                        // afterwards; a file that was already missing passes.
                        if (!archiveFile.delete() && archiveFile.exists()) {
                            throw new IOException("not deleted");
                        }
                        // Removes the container directory too; its result is not checked.
                        LibraryManager.getContainerDir(host, false).delete();
                        Iterable containers = LibraryManager.getContainers();
                        ArrayList remaining = new ArrayList<>();
                        for (Object container : containers) {
                            // Keeps every container whose id differs from the deleted archive's
                            // id, so all entries with that id are dropped from the stored list.
                            if (!ObjectsUtil.equal(((ArchiveInfo) container).id, archive.id)) {
                                remaining.add(container);
                            }
                        }
                        manager.replaceContainers(host, remaining);
                        try {
                            // Shortcut changes come after the container list is saved, and any
                            // exception in this block is swallowed, so the deletion stands even if
                            // shortcuts cannot be updated.
                            List singletonList = EntryMapper.toShortcutIds(archive.id);
                            String disabledMessage = host.getString(R.string.shortcut_removed);
                            host.getSystemService(ShortcutManager.class).disableShortcuts(singletonList, (CharSequence) disabledMessage);
                            NodeUtils.checkContext(host).getClass();
                            Iterator iterator = ((ArrayList) NodeUtils.getShortcuts(host)).iterator();
                            if (iterator.hasNext()) {
                                if (iterator.next() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        } catch (Exception ignored) {
                            // shortcut cleanup is best effort
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    MainActivity activity = (MainActivity) first;
                    Intent lockScreen = (Intent) second;
                    activity.lockScreenLauncher.launch(lockScreen);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Context cx = (Context) first;
                    PeerImport peer = (PeerImport) second;
                    Settings settings = Settings.DEFAULT;
                    LibraryManager manager = LibraryManager.instance;
                    // The capacity check runs before any provider is contacted, so its failure
                    // leaves nothing to close.
                    manager.checkCapacity();
                    Uri srcUri = peer.uri;
                    ContentProviderClient client = cx.getContentResolver().acquireContentProviderClient(srcUri);
                    // Fails when no provider serves the URI.
                    if (client == null) {
                        UserLog.warn("source edition unavailable");
                        throw new IOException("source edition unavailable");
                    }
                    try {
                        // The recovery flag travels as the valsara_recovery query parameter. The
                        // file is opened read-only.
                        ParcelFileDescriptor pfd = client.openFile(srcUri.buildUpon().appendQueryParameter("valsara_recovery", String.valueOf(peer.recovery)).build(), "r", null);
                        if (pfd == null) throw new IOException("source container unavailable");
                        ParcelFileDescriptor.AutoCloseInputStream auto = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
                        try {
                            // The imported file is named from the base name plus ".vdf"; for a
                            // base name "notes" the target is "notes.vdf".
                            manager.importStream(cx, peer.baseName.concat(".vdf"), peer.size, auto, peer.recovery);
                        } catch (Throwable th) {
                            // On failure the stream is closed with the failure attached, and the
                            // original throwable is rethrown to the outer handler, which closes
                            // the client the same way.
                            CloseableKt.closeFinally(auto, th);
                            throw th;
                        }
                        // On success the stream is closed first and the provider client after it,
                        // in the reverse order of opening.
                        auto.close();
                    } catch (Throwable th5) {
                        AutoCloseableKt.closeFinally(client, th5);
                        throw th5;
                    }
                    AutoCloseableKt.closeFinally(client, null);
                    return Unit.INSTANCE;
                }
                case 23: {
                    PendingCount job = (PendingCount) first;
                    Function0 action = (Function0) second;
                    // The action runs only when no work is pending; with a nonzero count nothing
                    // happens.
                    if (((AtomicInteger) job.count).get() == 0) action.invoke();
                    break;
                }
                case 24: {
                    Output output = (Output) first;
                    Key key = (Key) second;
                    // Elements and metadata run in parallel: byte k of metadata word j describes
                    // element (j << 3) + k, so byte 3 of word 1 is element 11.
                    Object[] kt = output.elements;
                    long[] ctrl = output.metadata;
                    // The last metadata word is not scanned; with three words maxIndex is 1, so
                    // only words 0 and 1 are visited.
                    int maxIndex = ctrl.length - 2;
                    // visits every occupied slot; each metadata word describes eight slots
                    if (maxIndex >= 0) {
                        int j = 0;
                        while (true) {
                            long ctrlWord = ctrl[j];
                            // The constant is 0x8080808080808080; a word is skipped when every
                            // byte has its top bit set and the next bit clear.
                            if ((~ctrlWord << 7 & ctrlWord & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every word before maxIndex and 7 for the word at
                                // maxIndex: with j = 0 and maxIndex = 2, ~(-2) is 1, which shifts
                                // to 0, while with j equal to maxIndex, ~0 is -1, which shifts to
                                // 1.
                                int slot = 8 - (~(j - maxIndex) >>> 31);
                                for (int k = 0; k < slot; k++) {
                                    // A byte below 128 marks an occupied slot; only those elements
                                    // are passed to the key.
                                    if ((255 & ctrlWord) < 128L) {
                                        key.accept(kt[(j << 3) + k]);
                                    }
                                    ctrlWord >>= 8;
                                }
                                // A word scanned with fewer than eight slots is the final one, so
                                // the loop ends there.
                                if (slot != 8) break;
                            }
                            if (j == maxIndex) break;
                            j++;
                        }
                    }
                    break;
                }
                case 25: {
                    MainActivity host1 = (MainActivity) first;
                    ActivityRef callback = (ActivityRef) second;
                    // The toast is cancelled only if this callback is still the activity's
                    // available entry; a callback that has been replaced does nothing.
                    if (host1.getAvailableEntry() == callback) {
                        Toaster.INSTANCE.cancel(null);
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    Context activity1 = (MainActivity) first;
                    UriAction docUri = (UriAction) second;
                    Toaster.INSTANCE.cancel(null);
                    Uri uri2 = docUri.uri;
                    Context appContext = activity1.getApplicationContext();
                    // The background task gets the application context rather than the activity,
                    // and runs on the session executor after the toast is cancelled.
                    SessionManager.executor.execute(new FileActionTask(appContext, uri2, (byte) 2));
                    return Unit.INSTANCE;
                }
                case 27: {
                    Context appCtx = (MainActivity) first;
                    PeerImport peer = (PeerImport) second;
                    Context actx = appCtx.getApplicationContext();
                    // The export runs on the session executor with the application context rather
                    // than the activity.
                    SessionManager.executor.execute(new ExportTask(actx, peer, (byte) 5));
                    return Unit.INSTANCE;
                }
                case 28: {
                    Context activity2 = (MainActivity) first;
                    String name = (String) second;
                    String[] rootProjection = StorageProvider.ROOT_PROJECTION;
                    // Builds a documents root URI from the storage provider's authority and the
                    // given root name.
                    Uri rootUri = DocumentsContract.buildRootUri(StorageProvider.authority(activity2), name);
                    try {
                        Intent rootUriIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(rootUri, DocumentsContract.Root.MIME_TYPE_ITEM);
                        activity2.startActivity(rootUriIntent);
                    } catch (ActivityNotFoundException e) {
                        // When no installed app can view the root, the user gets a toast instead
                        // of an exception.
                        Toaster.show(activity2.getString(R.string.browse_unavailable));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Target target = (Target) first;
                    StateHolder2 models = (StateHolder2) second;
                    // Nothing happens when the target equals the current payload; otherwise every
                    // item is notified first and then the listener is unbound.
                    if (!ObjectsUtil.equal(target, models.payload)) {
                        Listeners.forEach(models.items, new Notifier(target, (byte) 0));
                        ListenerBinder binder = models.listener;
                        if (binder != null) {
                            Key key1 = binder.owner;
                            // A listener with no owner is left as it is.
                            if (key1 == null) break;
                            key1.unbind(binder, null);
                            break;
                        }
                    }
                    break;
                }
            }
            // Shared result for the branches that end with break.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including checked IOExceptions from the branches, is rethrown
            // unchanged, because invoke cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
