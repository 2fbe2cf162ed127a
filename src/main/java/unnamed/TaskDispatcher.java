/*
 * Packs many small one-argument callbacks into one Function1. kind picks a branch in invoke, first
 * and second hold the two captured values, and the argument is the value each callback receives.
 * The branches cover several jobs: unregistering observers or callbacks, drawing content with
 * outlines or highlights, and registering items that return a DisposeAction. Others read into and
 * wipe buffers, check a written copy by size and SHA-256 digest, and update state holders. Any
 * exception, checked or not, leaves through sneakyThrow unchanged. Each instance is fixed to one
 * kind, so the casts in its branch must match what its creator passed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.DisposableHandle;

/**
 * Any kind not listed as a case, whether 29 and above or negative, runs the default branch.
 */
public final class TaskDispatcher implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try wraps every branch so that checked exceptions from I/O, digests or the worker
        // can pass out through sneakyThrow.
        try {
            switch (this.kind) {
                // Removes the entry from the observer set. The Throwable argument is cast but not
                // otherwise used.
                case 0:
                    ObserverSet observers = (ObserverSet) this.first;
                    ObserverEntry observerEntry = (ObserverEntry) this.second;
                    Throwable cause = (Throwable) obj;
                    observers.remove(observerEntry);
                    return Unit.INSTANCE;
                // Disposes any pending job and clears it, then completes the session's channel
                // with Unit before dropping the reference.
                case 1:
                    TimeoutSession session = (TimeoutSession) this.first;
                    ChannelSession channelSession = (ChannelSession) this.second;
                    Unit unit = Unit.INSTANCE;
                    DisposableHandle pendingJob = session.pendingJob;
                    if (pendingJob != null) {
                        pendingJob.dispose();
                    }
                    session.pendingJob = null;
                    CompletableState channel = channelSession.channel;
                    if (channel != null) {
                        Object outcome;
                        // Re-reads currentState on each try. The loop ends on COMPLETED or WAITING
                        // and runs again only on RETRY.
                        do {
                            outcome = channel.tryComplete(channel.currentState(), unit);
                        } while (outcome != ObjectsUtil.COMPLETED && outcome != ObjectsUtil.WAITING && outcome == ObjectsUtil.RETRY);
                    }
                    channelSession.channel = null;
                    return unit;
                // Adds the entry's item to the attached list when there is one. Otherwise it wraps
                // the entry's group in a GroupTask, records that task in the group's items and
                // appends it to the provider's list. Either path returns a DisposeAction for the
                // host and entry. With neither list present, Assertions.fail is reached.
                case 2:
                    ContentHost host = (ContentHost) this.first;
                    ContentEntry contentEntry = (ContentEntry) this.second;
                    SentinelObject sentinelObject = (SentinelObject) obj;
                    TaskList attached = host.attachedList;
                    if (attached != null) {
                        TaskList.append(attached, contentEntry.item);
                    } else {
                        ListProvider provider = host.listProvider;
                        if (provider != null) {
                            ItemGroup group = contentEntry.group;
                            group.getClass();
                            GroupCallback callback = new GroupCallback(group, null);
                            GroupTask task = new GroupTask(group, callback);
                            group.items.add(task);
                            TaskList.append(provider.get(), task);
                        } else {
                            Assertions.fail("Unreachable");
                            return null;
                        }
                    }
                    return new DisposeAction(host, contentEntry, (byte) 0);
                // Draws the content first, so the outline is painted over it.
                case 3:
                    OutlineShape outline = (OutlineShape) this.first;
                    PaintBrush brush = (PaintBrush) this.second;
                    ContentDrawer drawer = (ContentDrawer) obj;
                    drawer.drawContent();
                    DrawCanvas.drawOutline(drawer, outline, brush, 0.0f, null, 60);
                    return Unit.INSTANCE;
                // Works like kind 3, but reads the outline from its holder on each call, so a
                // replaced outline is used on the next draw.
                case 4:
                    OutlineHolder outlineHolder = (OutlineHolder) this.first;
                    PaintBrush brush2 = (PaintBrush) this.second;
                    ContentDrawer drawer2 = (ContentDrawer) obj;
                    drawer2.drawContent();
                    DrawCanvas.drawOutline(drawer2, outlineHolder.outline, brush2, 0.0f, null, 60);
                    return Unit.INSTANCE;
                // Unregisters the callback entry. The cause is ignored.
                case 5:
                    CallbackOwner callbackOwner = (CallbackOwner) this.first;
                    CallbackEntry callbackEntry = (CallbackEntry) this.second;
                    Throwable cause2 = (Throwable) obj;
                    callbackOwner.callbacks.unregister(callbackEntry);
                    return Unit.INSTANCE;
                // Folds a match into the shared flag, so found becomes found OR matched. The
                // result is true while no node has matched yet and false from the first match on.
                // For example, found=false and matched=true sets found to true and returns false.
                case 6:
                    TraversalTarget target = (TraversalTarget) this.first;
                    Ref.BooleanRef found = (Ref.BooleanRef) this.second;
                    boolean matched = ((TraversalNode) obj).matchesTarget(target);
                    boolean anyFound = true;
                    if (!found.element && !matched) {
                        anyFound = false;
                    }
                    found.element = anyFound;
                    return Boolean.valueOf(!anyFound);
                // Applies the same fold as kind 6, but matches each node against a key instead of
                // a target.
                case 7:
                    TraversalKey traversalKey = (TraversalKey) this.first;
                    Ref.BooleanRef found2 = (Ref.BooleanRef) this.second;
                    boolean keyMatched = ((TraversalNode) obj).matchesKey(traversalKey);
                    boolean anyFound2 = true;
                    if (!found2.element && !keyMatched) {
                        anyFound2 = false;
                    }
                    found2.element = anyFound2;
                    return Boolean.valueOf(!anyFound2);
                // Draws the content, then draws a rectangle with the brush over it, but only while
                // the indicator is shown or highlighted.
                case 8:
                    IndicatorState indicatorState = (IndicatorState) this.first;
                    PaintBrush brush3 = (PaintBrush) this.second;
                    ContentDrawer drawer3 = (ContentDrawer) obj;
                    drawer3.drawContent();
                    if (((Boolean) indicatorState.shown.getValue()).booleanValue() || ((Boolean) indicatorState.highlighted.getValue()).booleanValue()) {
                        DrawCanvas.drawRect(drawer3, brush3, 0L, 0L, 0.0f, null, 126);
                    }
                    return Unit.INSTANCE;
                case 9:
                    // first maps file names to WrittenFile records holding a size and a digest.
                    // second receives the progress updates.
                    Map writtenFiles = (Map) this.first;
                    ProgressReporter progressReporter = (ProgressReporter) this.second;
                    WorkerClient workerClient = (WorkerClient) obj;
                    workerClient.getClass();
                    // Checks the copy under "/" against writtenFiles, keyed by name. Returns Unit
                    // when every file matches; any mismatch is logged and fails the copy.
                    ArrayList entries = workerClient.listEntries("/");
                    Set keySet = writtenFiles.keySet();
                    keySet.getClass();
                    // A different count fails at once. Equal counts still need identical name
                    // sets, which are checked by copying the names into a LinkedHashSet and
                    // comparing it with the key set.
                    if (entries.size() == keySet.size()) {
                        Collection entryNames = new LinkedHashSet();
                        int size = entries.size();
                        for (int index = 0; index < size; index++) {
                            entryNames.add(((DirectoryEntry) entries.get(index)).name);
                        }
                        if (entryNames.equals(keySet)) {
                            // The total expected bytes are reported first with progress 0, so
                            // progress runs from 0 up to totalBytes across all files.
                            long totalBytes = 0;
                            for (WrittenFile writtenFile : (Collection<WrittenFile>) writtenFiles.values()) {
                                totalBytes += writtenFile.size;
                            }
                            progressReporter.report(new AddProgress(-1, 0L, totalBytes, 0, 8));
                            int entryCount = entries.size();
                            int entryIndex = 0;
                            long verifiedBytes = 0;
                            while (entryIndex < entryCount) {
                                DirectoryEntry entry = (DirectoryEntry) entries.get(entryIndex);
                                entryIndex++;
                                String name = entry.name;
                                StatResult stat = entry.stat;
                                WrittenFile expected = (WrittenFile) writtenFiles.get(name);
                                if (expected != null) {
                                    long expectedSize = expected.size;
                                    // Only a regular file whose stat size equals the recorded size
                                    // gets hashed. Anything else fails without being read.
                                    if (stat.isFile() && stat.size == expectedSize) {
                                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                        int handle = workerClient.open("/".concat(entry.name), false);
                                        long offset = 0;
                                        // Reads at most 1048576 bytes per call at the running
                                        // offset. For example, a 2,500,000-byte file takes reads
                                        // of 1048576, 1048576 and 402848 bytes.
                                        while (offset < expectedSize) {
                                            long remaining = expectedSize - offset;
                                            try {
                                                byte[] readBlock = workerClient.readAt(handle, (int) Math.min(1048576L, remaining), offset);
                                                // An empty block would make the loop spin forever,
                                                // and a block longer than what remains would overrun
                                                // the expected size, so both fail the check.
                                                if (readBlock.length == 0 || readBlock.length > remaining) {
                                                    throw new IOException("encrypted copy validation failed");
                                                }
                                                messageDigest.update(readBlock);
                                                offset += readBlock.length;
                                                verifiedBytes += readBlock.length;
                                                // Each block is zeroed once it has been hashed and
                                                // counted, and progress is reported after every
                                                // block.
                                                Arrays.fill(readBlock, 0, readBlock.length, (byte) 0);
                                                progressReporter.report(new AddProgress(-1, verifiedBytes, totalBytes, 0, 8));
                                            } catch (Throwable failure) {
                                                workerClient.closeHandle(handle);
                                                throw failure;
                                            }
                                        }
                                        workerClient.closeHandle(handle);
                                        // The computed SHA-256 digest must equal the recorded
                                        // digest byte for byte.
                                        if (!Arrays.equals(messageDigest.digest(), expected.digest)) {
                                            UserLog.error("encrypted copy validation failed");
                                            throw new IOException("encrypted copy validation failed");
                                        }
                                    } else {
                                        UserLog.error("encrypted copy validation failed");
                                        throw new IOException("encrypted copy validation failed");
                                    }
                                } else {
                                    // A listed name that is missing from the map counts as
                                    // impossible here, because the name sets were found equal
                                    // above.
                                    Assertions.fail("Required value was null.");
                                    return null;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    UserLog.error("encrypted copy validation failed");
                    throw new IOException("encrypted copy validation failed");
                // Opens the URI for writing with the retrier's cancellation signal. The descriptor
                // is wrapped from offset 0 with length -1, which AssetFileDescriptor treats as an
                // unknown length. A null from the resolver yields null.
                case 10:
                    ContentResolver contentResolver = (ContentResolver) this.first;
                    Retrier retrier = (Retrier) this.second;
                    Uri uri = (Uri) obj;
                    uri.getClass();
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "w", retrier.cancellationSignal);
                    if (openFileDescriptor != null) {
                        return new AssetFileDescriptor(openFileDescriptor, 0L, -1L);
                    }
                    return null;
                // Removes the disposable handle from the observer set. The cause is ignored.
                case 11:
                    ObserverSet observers2 = (ObserverSet) this.first;
                    DisposableHandle disposableEntry = (DisposableHandle) this.second;
                    Throwable cause3 = (Throwable) obj;
                    observers2.remove(disposableEntry);
                    return Unit.INSTANCE;
                // Runs a SwitchTask of kind 6 through the retrier and returns its String result.
                case 12:
                    DocumentTree documentTree = (DocumentTree) this.first;
                    Context context = (Context) this.second;
                    Retrier retrier2 = (Retrier) obj;
                    retrier2.getClass();
                    return (String) retrier2.run(new SwitchTask(documentTree, context, retrier2, (byte) 6));
                // Cancels the delayed task on the runner's handler.
                case 13:
                    DelayedRunner runner = (DelayedRunner) this.first;
                    Runnable delayedTask = (Runnable) this.second;
                    Throwable cause4 = (Throwable) obj;
                    runner.handler.removeCallbacks(delayedTask);
                    return Unit.INSTANCE;
                // The argument is the start offset in buffer. The read fills from there to the end
                // of the buffer and returns the count, or -1 at end of stream.
                case 14:
                    ChunkInfo chunkInfo = (ChunkInfo) this.first;
                    byte[] buffer = (byte[]) this.second;
                    int intValue = ((Integer) obj).intValue();
                    try {
                        InputStream inputStream = (InputStream) chunkInfo.stream.get();
                        if (inputStream != null) {
                            int read = inputStream.read(buffer, intValue, buffer.length - intValue);
                            // At end of stream the descriptor is checked and the stream is swapped
                            // out with getAndSet(null). That way only one caller closes it, and
                            // later reads find null and fail.
                            if (read < 0) {
                                AssetFileDescriptor assetFileDescriptor = chunkInfo.descriptor;
                                if (assetFileDescriptor != null) {
                                    ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor();
                                    if (parcelFileDescriptor != null) {
                                        FileUtils.checkDescriptor(parcelFileDescriptor);
                                    }
                                }
                                InputStream andSet = (InputStream) chunkInfo.stream.getAndSet(null);
                                if (andSet != null) {
                                    andSet.close();
                                }
                            }
                            return Integer.valueOf(read);
                        }
                        // A stream that was already taken, for example after end of stream, raises
                        // IllegalStateException, which the catch below also handles.
                        throw new IllegalStateException("Required value was null.");
                    } catch (Throwable failure) {
                        // A failed read leaves nothing for the caller, so the buffer is wiped; the
                        // bytes of a read that returns are the caller's.
                        if (chunkInfo.options.clearBuffers) {
                            Arrays.fill(buffer, 0, buffer.length, (byte) 0);
                        }
                        throw failure;
                    }
                // Adds the item and marks the state as expanding. The returned DisposeAction holds
                // the same state and item.
                case 15:
                    ExpandableState expandableState = (ExpandableState) this.first;
                    ExpandItem expandItem = (ExpandItem) this.second;
                    SentinelObject sentinelObject2 = (SentinelObject) obj;
                    expandableState.items.add(expandItem);
                    expandableState.isExpanding.setValue(Boolean.TRUE);
                    return new DisposeAction(expandableState, expandItem, (byte) 1);
                // Adds the value to the entry's values and returns a DisposeAction tied to that
                // entry and value.
                case 16:
                    RegistryEntry registryEntry = (RegistryEntry) this.first;
                    Object value = this.second;
                    SentinelObject sentinelObject3 = (SentinelObject) obj;
                    registryEntry.values.add(value);
                    return new DisposeAction(registryEntry, value, (byte) 2);
                case 17:
                    // Builds a RegistryEntry from the captured registry and key and the map passed
                    // in.
                    return new RegistryEntry((Registry) this.first, (Map) obj, (RegistryKey) this.second);
                case 18:
                    ComposeLambda composeLambda2 = (ComposeLambda) this.first;
                    Ref.IntRef counterHolder = (Ref.IntRef) this.second;
                    AddProgress addProgress = (AddProgress) obj;
                    addProgress.getClass();
                    // The counter is read on each call rather than when this callback was built,
                    // so every update carries its current value.
                    composeLambda2.invoke(counterHolder.element, addProgress);
                    return Unit.INSTANCE;
                case 19:
                    Retrier retrier3 = (Retrier) this.first;
                    FileInputStream fileInputStream = (FileInputStream) this.second;
                    byte[] readBuffer = (byte[]) obj;
                    readBuffer.getClass();
                    // Reads into the given buffer through the retrier with a DispatchTask of kind
                    // 17, then unboxes the count.
                    return Integer.valueOf(((Number) retrier3.run(new DispatchTask(fileInputStream, readBuffer, (byte) 17))).intValue());
                case 20:
                    Function1 textHandler = (Function1) this.first;
                    String message = (String) this.second;
                    String text = (String) obj;
                    text.getClass();
                    // If the handler throws an Exception, the fixed message is shown instead.
                    // Errors still propagate.
                    try {
                        textHandler.invoke(text);
                    } catch (Exception handleFailure) {
                        Toaster.showMessage(message);
                    }
                    return Unit.INSTANCE;
                case 21:
                    ObservationScope observationScope = (ObservationScope) this.first;
                    ObservedScope observedScope = (ObservedScope) this.second;
                    // Queues the changed value together with its scope as a PendingChange.
                    observationScope.pending.add(new PendingChange(obj, observedScope));
                    return Unit.INSTANCE;
                case 22:
                    Set watched = (Set) this.first;
                    ObservationScope observationScope2 = (ObservationScope) this.second;
                    // Only values in the watched set count. For them, each scope recorded in the
                    // index is added to invalidated, whether it is stored as one ObservedScope or
                    // as a ScopeSet.
                    if (watched.contains(obj)) {
                        ScopeMap scopeMap = observationScope2.index;
                        ScopeSet invalidated = observationScope2.invalidated;
                        Object scopes = scopeMap.get(obj);
                        if (scopes != null) {
                            if (!(scopes instanceof ScopeSet)) {
                                invalidated.add((ObservedScope) scopes);
                            } else {
                                ScopeSet scopeSet = (ScopeSet) scopes;
                                Object[] elements = scopeSet.elements;
                                long[] metadata = scopeSet.metadata;
                                // metadata holds one 64-bit word per group of eight slots, and the
                                // scan stops at metadata.length - 2. With fewer than two words,
                                // the scan is skipped.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int groupIndex = 0;
                                    while (true) {
                                        long word = metadata[groupIndex];
                                        // groups without any occupied slot are skipped
                                        if (((~word) << 7 & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                            // Groups before the last scan eight slots. On the last
                                            // group, groupIndex - lastGroup is 0, ~0 is -1 and -1
                                            // >>> 31 is 1, so seven slots are scanned and the loop
                                            // then stops.
                                            int slots = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // a control byte below 0x80 marks an occupied slot
                                                if ((255 & word) < 128) {
                                                    // Slot s of group g maps to element 8g + s, so group
                                                    // 2, slot 5 reads elements[21].
                                                    invalidated.add((ObservedScope) elements[(groupIndex << 3) + slot]);
                                                }
                                                // Shifting by 8 brings the next slot's control byte
                                                // into the low byte.
                                                word >>= 8;
                                            }
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (groupIndex == lastGroup) {
                                            break;
                                        }
                                        groupIndex++;
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 23:
                    OffsetModifier offsetModifier = (OffsetModifier) this.first;
                    LayoutBase placeable = (LayoutBase) this.second;
                    Placer placer = (Placer) obj;
                    // Places the child at offsets rounded to pixels. When rtlAware is set,
                    // placeRelative mirrors the x offset in right-to-left layouts.
                    if (offsetModifier.rtlAware) {
                        Placer.placeRelative(placer, placeable, placer.roundToPx(offsetModifier.offsetX), placer.roundToPx(offsetModifier.offsetY));
                    } else {
                        Placer.place(placer, placeable, placer.roundToPx(offsetModifier.offsetX), placer.roundToPx(offsetModifier.offsetY));
                    }
                    return Unit.INSTANCE;
                case 24:
                    AnimatedColor animatedColor = (AnimatedColor) this.first;
                    AnimatedColor animatedColor2 = (AnimatedColor) this.second;
                    DrawCanvas canvas = (DrawCanvas) obj;
                    float strokeWidth = canvas.toPx(2.0f);
                    long color = ((ColorValue) animatedColor.getValue()).value;
                    float radius = canvas.toPx(AppUtils.tonePivot / 2.0f);
                    float halfStroke = strokeWidth / 2.0f;
                    // Draws a ring with a stroke of 2 units. Subtracting half the stroke from the
                    // radius keeps the ring's outer edge at half of tonePivot.
                    DrawCanvas.drawCircle(canvas, color, radius - halfStroke, 0L, new ToggleSize(strokeWidth, 0.0f, 0, 0, 30), 108);
                    // The filled inner circle is drawn only when the animated dimension is
                    // positive, and its radius is also reduced by half the stroke.
                    if (Dimension.compare(((Dimension) animatedColor2.getValue()).value, 0.0f) > 0) {
                        DrawCanvas.drawCircle(canvas, ((ColorValue) animatedColor.getValue()).value, canvas.toPx(((Dimension) animatedColor2.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                    }
                    return Unit.INSTANCE;
                case 25:
                    Key key = (Key) this.first;
                    ScopeSet readSet = (ScopeSet) this.second;
                    // Records the read on the key and, when a read set is given, adds the value to
                    // that set too.
                    key.recordRead(obj);
                    if (readSet != null) {
                        readSet.add(obj);
                    }
                    return Unit.INSTANCE;
                case 26:
                    ShutdownController controller = (ShutdownController) this.first;
                    Throwable shutdownCause = (Throwable) this.second;
                    Throwable completionCause = (Throwable) obj;
                    // Under the controller's lock, keeps the shutdown cause and attaches any
                    // completion cause to it as suppressed. A CancellationException completion
                    // cause is dropped instead.
                    synchronized (controller.lock) {
                        if (shutdownCause != null) {
                            if (completionCause != null) {
                                if (completionCause instanceof CancellationException) {
                                    completionCause = null;
                                }
                                if (completionCause != null) {
                                    ExceptionsKt.addSuppressed(shutdownCause, completionCause);
                                }
                            }
                        } else {
                            shutdownCause = null;
                        }
                        controller.closeCause = shutdownCause;
                        StateFlowCell stateCell = controller.state;
                        RunState runState = RunState.ShutDown;
                        stateCell.getClass();
                        // The compareAndSet from null moves the state to ShutDown only if nothing
                        // has set it yet. closeCause is written before it either way.
                        stateCell.compareAndSet(null, runState);
                    }
                    return Unit.INSTANCE;
                case 27:
                    PairHolder pairHolder = (PairHolder) this.first;
                    PaneValue previous = (PaneValue) this.second;
                    PaneValue current = (PaneValue) obj;
                    // Publishes the previous and new pane values together as one PanePair.
                    PanePair panePair = new PanePair(previous, current);
                    pairHolder.state.setValue(panePair);
                    return Unit.INSTANCE;
                case 28:
                    ArchiveRequest archiveRequest = (ArchiveRequest) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    String newValue = (String) obj;
                    newValue.getClass();
                    mutableState.setValue(newValue);
                    // When the request asks for a notice, shows a new request for the same
                    // archive, built with false as its second argument.
                    if (archiveRequest.notifyUser) {
                        Toaster toaster = Toaster.INSTANCE;
                        ArchiveInfo archiveInfo = archiveRequest.archive;
                        archiveInfo.getClass();
                        toaster.show(new ArchiveRequest(archiveInfo, false));
                    }
                    return Unit.INSTANCE;
                default:
                    MutableState firstState = (MutableState) this.first;
                    MutableState secondState = (MutableState) this.second;
                    // true sets the first state to TRUE and false sets the second state to FALSE.
                    // Neither branch touches the other state.
                    if (((Boolean) obj).booleanValue()) {
                        firstState.setValue(Boolean.TRUE);
                    } else {
                        secondState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the cast is unchecked and erased. The throwable
        // leaves unchanged, and the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
