/*
 * A one-argument callback that does one of two jobs, chosen by kind and fixed at construction.
 * With kind 0 it receives a destination path, checks for cancellation, records the path as the
 * import result and moves a source file there through a FileMover; on EEXIST it clears that result
 * before rethrowing. With any other kind it receives a Placer and places each measured child of a
 * box layout, using sizes and alignment read through shared Ref holders. Both branches return
 * Unit.
 */
package unnamed;

import android.system.OsConstants;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * A [Function] that can be applied to perform many different runtime operations.
 */
public final class CheckedAction implements Function1 {
    /**
     * Branch selector: 0 means the file-move job, and every other value means the box-placement
     * job. The six fields below are cast differently depending on this value.
     */
    public final byte kind;
    public final Serializable target;
    public final Object operations;
    public final Object layoutDirection;
    public final Serializable aux;
    public final Serializable aux2;
    public final Object holder;

    /**
     * Arguments are stored unchecked. invoke casts them only when called, so a mismatch with kind
     * shows up as a ClassCastException at that point.
     */
    public CheckedAction(Serializable target, Object operations, Object layoutDirection, Serializable aux, Serializable aux2, Object holder, byte kind) {
        this.kind = kind;
        this.target = target;
        this.operations = operations;
        this.layoutDirection = layoutDirection;
        this.aux = aux;
        this.aux2 = aux2;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object immediateApplier) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        Object obj = holder;
        Serializable serializable = aux2;
        Serializable serializable2 = aux;
        Object obj2 = layoutDirection;
        Object obj3 = operations;
        Serializable serializable3 = target;
        switch (b) {
            case 0:
                Ref.ObjectRef importResult = (Ref.ObjectRef) serializable3;
                FileMover mover = (FileMover) obj3;
                WorkerClient workerClient = (WorkerClient) obj2;
                String sourcePath = (String) serializable2;
                AtomicBoolean atomicBoolean = (AtomicBoolean) serializable;
                DestinationPicker destinationPicker = (DestinationPicker) obj;
                String targetPath = (String) immediateApplier;
                // Runs before anything else, so if it throws, importResult is left as it was and
                // no move is tried.
                CopyEngine.ensureActive(atomicBoolean, destinationPicker);
                // The result is recorded before the move, so it stays set when the move fails with
                // any errno other than EEXIST. Example: "/docs/a.txt" becomes "docs/a.txt". An
                // empty targetPath would make substring(1) throw.
                importResult.element = targetPath.substring(1);
                try {
                    mover.move(workerClient, sourcePath, targetPath);
                } catch (NativeErrnoException e) {
                    // An already existing target leaves no name behind.
                    if (e.errno == OsConstants.EEXIST) {
                        importResult.element = null;
                    }
                    // Every NativeErrnoException is rethrown, including EEXIST; only the stored
                    // name differs between the cases.
                    throw sneakyThrow(e);
                }
                break;
            default:
                LayoutBase[] placeables = (LayoutBase[]) serializable3;
                List measurables = (List) obj3;
                MeasureScope measureScope = (MeasureScope) obj2;
                Ref.IntRef boxWidth = (Ref.IntRef) serializable2;
                Ref.IntRef boxHeight = (Ref.IntRef) serializable;
                AlignmentHolder alignmentHolder = (AlignmentHolder) obj;
                // The width, height and alignment are read from their holders on each pass, so
                // each child sees the values current at that moment.
                int length = placeables.length;
                Placer placer = (Placer) immediateApplier;
                int i = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    // i advances in step with i2. measurables must hold at least as many entries as
                    // placeables, otherwise List.get throws IndexOutOfBoundsException.
                    BoxLayout.placeChild(placer, placeables[i2], (Measurable) measurables.get(i), measureScope.getLayoutDirection(), boxWidth.element, boxHeight.element, alignmentHolder.alignment);
                    i++;
                }
                break;
        }
        return unit;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never checked, so a checked exception passes
        // through unchanged. Writing the call as "throw sneakyThrow(e)" tells the compiler the
        // branch ends there.
        throw (T) thrown;
    }
}
