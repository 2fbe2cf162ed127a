/*
 * A single Function1 that runs one of seven actions chosen by kind, casting its four captured
 * objects according to that kind. The actions are a rename, a listener registration, two scroll
 * steps driven by an animation, a document-tree walk, an animation frame step and a batch request.
 * Each case returns either Unit or a value the case builds. Anything thrown, checked exceptions
 * included, leaves invoke unchanged through sneakyThrow, so callers see the original exception
 * type.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.system.OsConstants;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class FileOpTask implements Function1 {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FileOpTask(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object param) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    ChunkInfo target = (ChunkInfo) this.first;
                    Ref.ObjectRef nameHolder = (Ref.ObjectRef) this.second;
                    WorkerClient fileOps = (WorkerClient) this.third;
                    String sourcePath = (String) this.fourth;
                    String targetPath = (String) param;
                    // The target is validated before any name is recorded, so a failed check
                    // leaves nameHolder untouched.
                    target.ensureValid();
                    // Stores what PathUtils.substringAfterLast returns for the '/' delimiter, with
                    // targetPath itself given as the fallback value.
                    nameHolder.element = PathUtils.substringAfterLast(targetPath, '/', targetPath);
                    try {
                        // keeps the checked catch below compilable
                        if (false) {
                            throw (NativeErrnoException) null;
                        }
                        fileOps.rename(sourcePath, targetPath);
                        return unit;
                    } catch (NativeErrnoException e) {
                        // After an EEXIST failure the recorded name is set back to null, so the
                        // caller sees no name; any other errno keeps it. The exception is rethrown
                        // in both cases.
                        if (e.errno == OsConstants.EEXIST) {
                            nameHolder.element = null;
                        }
                        throw e;
                    }
                }
                case 1: {
                    WorkerOperations ops = (WorkerOperations) this.first;
                    Registration registration = (Registration) this.second;
                    RegistrationKey key = (RegistrationKey) this.third;
                    RegistrationCallback callback = (RegistrationCallback) this.fourth;
                    // Registration happens only while ops is active, but the ConstantResult is
                    // returned either way.
                    if (ops.isActive()) {
                        NodeOwner owner = ops.owner;
                        ContextElement primary = ops.primaryContext;
                        ContextElement secondary = ops.secondaryContext;
                        // The listener is built before the handle exists and gets this empty
                        // holder. The holder is filled after registry.register, so the listener
                        // can reach the handle once it is set.
                        Ref.ObjectRef handleRef = new Ref.ObjectRef();
                        BoundListener listener = new BoundListener(owner, primary, handleRef);
                        ListenerRegistry registry = registration.registry;
                        registry.register(key, callback, listener, secondary);
                        RegistrationHandle handle = new RegistrationHandle(registration, registry);
                        // The same handle is published to registration.current, to the listener's
                        // holder and to ops.handle.
                        registration.current.set(handle);
                        handleRef.element = handle;
                        ops.handle = handle;
                    }
                    return new ConstantResult((byte) 1);
                }
                case 2: {
                    Ref.FloatRef previousValue = (Ref.FloatRef) this.first;
                    ScrollDelegate scroller = (ScrollDelegate) this.second;
                    Ref.FloatRef velocity = (Ref.FloatRef) this.third;
                    AnimationScope animation = (AnimationScope) param;

                    // Change since the previous frame, e.g. value 120 after 100 gives 20; scrollBy
                    // returns the part it actually consumed.
                    float totalChange = ((Number) animation.valueState.getValue()).floatValue() - previousValue.element;
                    float consumed = scroller.scrollBy(totalChange);
                    // previousValue follows the animation even when the scroll fell short, and
                    // velocity is read back from the animation's vector form.
                    previousValue.element = ((Number) animation.valueState.getValue()).floatValue();
                    velocity.element = ((Number) animation.typeConverter.convertFromVector.invoke(animation.velocityVector)).floatValue();
                    // A leftover above 0.5, such as 2 when 18 of 20 was consumed, stops the
                    // animation: runningState is cleared and onCancel is called.
                    if (Math.abs(totalChange - consumed) > 0.5F) {
                        animation.runningState.setValue(Boolean.FALSE);
                        animation.onCancel.invoke();
                    }
                    return unit;
                }
                case 3: {
                    FolderEntry[] roots = new FolderEntry[1];
                    DestinationPicker options = (DestinationPicker) this.first;
                    DocumentTree tree = (DocumentTree) this.second;
                    Context context = (Context) this.third;
                    String basePath = (String) this.fourth;
                    Retrier runner = (Retrier) param;
                    // strictNames is passed to sanitizeFileName for the root name and to every
                    // ChildScanner.
                    boolean strictNames = options.strictNames;
                    // SwitchTask kind 6 runs through the Retrier to get the root's name. That name
                    // is sanitized and becomes the first entry, with id -1 and no parent.
                    String rootName = SharedUriUtils.sanitizeFileName((String) runner.run(new SwitchTask(tree, context, runner, (byte) 6)), true, strictNames);
                    roots[0] = new FolderEntry(-1, rootName, null);
                    ArrayList entries = CollectionsKt.arrayListOf(roots);
                    ArrayDeque pending = new ArrayDeque();
                    String rootId = tree.treeDocumentId;
                    String[] rootIds = {rootId};
                    // The visited set starts with the root document id and is handed to each
                    // ChildScanner.
                    HashSet visited = new HashSet<>(SharedFunctions.mapCapacity(1));
                    visited.add(rootIds[0]);
                    // The starting length bound is the larger of basePath's length and the root
                    // name's UTF-8 byte count plus 7. For example, a 20-character basePath and a
                    // 5-byte root name give max(20, 12) = 20.
                    int maxLength = Math.max(basePath.length(), rootName.getBytes(StandardCharsets.UTF_8).length + 7);
                    // Index of basePath's last character, which is -1 when basePath is empty.
                    int baseEnd = basePath.length() - 1;
                    pending.addLast(new PendingDirectory(Objects.requireNonNull(rootId), 0, 0, maxLength));
                    // breadth-first walk over the document tree
                    while (!pending.isEmpty()) {
                        PendingDirectory directory = (PendingDirectory) pending.removeFirst();
                        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(tree.treeUri, directory.documentId);
                        // ChildScanner receives pending, so it can queue more directories, and the
                        // loop runs until none are left. Entries from all scans collect in the
                        // list that the case returns.
                        runner.run(new ChildScanner(tree, context, childrenUri, runner, entries, directory, visited, strictNames, baseEnd, pending));
                    }
                    return entries;
                }
                case 4: {
                    ValueState playTimeState = (ExitState) this.first;
                    Content content = (Content) this.second;
                    Ref.FloatRef durationScale = (Ref.FloatRef) this.third;
                    CoroutineScope scope = (CoroutineScope) this.fourth;
                    // param is the frame time, but a non-null ValueState held in playTimeState
                    // overrides it as the effective play time.
                    long frameTime = (Long) param;

                    ValueState playTime = (ValueState) playTimeState.getValue();
                    long effectiveTime = playTime != null ? ((Number) playTime.getValue()).longValue() : frameTime;
                    long lastFrame = content.startTimeNanos;
                    MutableNodeList list = content.animations;
                    // Restarts when no start time is recorded yet (Long.MIN_VALUE) or when the
                    // duration scale in the coroutine context differs from the cached one. The
                    // start moves to this frame, every child is marked to restart, and the new
                    // scale is cached.
                    if (lastFrame == Long.MIN_VALUE || durationScale.element != SharedFunctions.durationScale(scope.getCoroutineContext())) {
                        content.startTimeNanos = frameTime;
                        Object[] array = list.content;
                        int size = list.size;
                        for (int i = 0; i < size; i++) {
                            ((EdgeText) array[i]).restartPending = true;
                        }
                        durationScale.element = SharedFunctions.durationScale(scope.getCoroutineContext());
                    }

                    float scale = durationScale.element;
                    // With scale 0, each child jumps to its animation's initialValue and stays
                    // marked for restart; runningState is left as it was.
                    if (scale == 0.0F) {
                        Object[] array = list.content;
                        int size = list.size;
                        for (int i = 0; i < size; i++) {
                            EdgeText child = (EdgeText) array[i];
                            Object startValue = child.animation.initialValue;
                            child.valueState.setValue(startValue);
                            child.restartPending = true;
                        }
                    } else {
                        // Elapsed time divided by the scale, e.g. 1000 elapsed at scale 2 gives
                        // 500.
                        long scaledTime = (long) ((effectiveTime - content.startTimeNanos) / scale);
                        Object[] array = list.content;
                        int size = list.size;
                        boolean allFinished = true;
                        for (int i = 0; i < size; i++) {
                            EdgeText child = (EdgeText) array[i];
                            boolean finished = child.finished;
                            if (!finished) {
                                child.owner.refreshNeeded.setValue(Boolean.FALSE);
                                // A child marked for restart takes the current scaled time as its
                                // offset, so its own play time starts at 0 on this frame.
                                if (child.restartPending) {
                                    child.restartPending = false;
                                    child.playTimeOffset = scaledTime;
                                }
                                long childPlayTime = scaledTime - child.playTimeOffset;
                                Object value = child.animation.valueAtTime(childPlayTime);
                                child.valueState.setValue(value);
                                // Once finished, a child is skipped on later frames; runningState
                                // ends true while any child is still unfinished.
                                finished = child.animation.isFinishedAt(childPlayTime);
                                child.finished = finished;
                            }
                            if (!finished) {
                                allFinished = false;
                            }
                        }
                        content.runningState.setValue(!allFinished);
                    }
                    return unit;
                }
                case 5: {
                    BatchHolder batch = (BatchHolder) this.first;
                    ProgressSource progress = (ProgressSource) this.second;
                    TagSpec tag = (TagSpec) this.third;
                    StyleSpec style = (StyleSpec) this.fourth;
                    // Replaces any earlier pending request on the batch; the invoke argument is
                    // not read.
                    batch.pending = new BatchRequest(progress, tag, style);
                    return new BoundAction(batch, (byte) 7);
                }
                default: {
                    Ref.FloatRef previousValue = (Ref.FloatRef) this.first;
                    ScrollOwner owner = (ScrollOwner) this.second;
                    ScrollingScope scrollScope = (ScrollingScope) this.third;
                    Function1 stopCondition = (Function1) this.fourth;
                    AnimationScope animation = (AnimationScope) param;
                    MutableValueState value = animation.valueState;
                    Function0 onCancel = animation.onCancel;
                    MutableValueState running = animation.runningState;
                    float delta = ((Number) value.getValue()).floatValue() - previousValue.element;
                    // A zero delta skips scrolling but still checks the stop condition.
                    if (!FloatChecks.isZero(delta)) {
                        // Any unconsumed remainder cancels the animation and returns before
                        // previousValue moves or the stop condition runs.
                        if (!FloatChecks.isZero(delta - owner.scrollBy(scrollScope, delta))) {
                            running.setValue(Boolean.FALSE);
                            onCancel.invoke();
                            return unit;
                        }
                        // previousValue now equals the animation value (e.g. 10 plus a delta of 5
                        // gives 15), and this is the value stopCondition receives.
                        previousValue.element += delta;
                    }
                    if ((Boolean) stopCondition.invoke(previousValue.element)) {
                        running.setValue(Boolean.FALSE);
                        onCancel.invoke();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
