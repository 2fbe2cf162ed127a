/*
 * Runs one of four deferred actions, chosen by the kind byte, over four captured objects whose
 * types depend on that kind. Kind 0 streams a library container's file into the write end of a
 * pipe. Kind 1 restarts a float animation when its endpoints change. Kind 2 syncs and closes an
 * output stream and releases a retrier, and any other kind clears four password text states. Every
 * throwable raised by a branch leaves invoke unchanged and undeclared through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import com.valsara.android.EditionTransferProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class FileCopyTask implements Function0 {
    /**
     * Chooses the branch in invoke and fixes how first to fourth are cast there.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FileCopyTask(Object obj, Object obj2, Object obj3, Object obj4, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Streams the named container file into the write end of the pipe.
                    ParcelFileDescriptor[] pipe = (ParcelFileDescriptor[]) this.first;
                    Uri uri = (Uri) this.second;
                    Context context = (Context) this.third;
                    String containerName = (String) this.fourth;
                    Regex importResult = EditionTransferProvider.containerIdPattern;
                    ParcelFileDescriptor.AutoCloseOutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]);
                    try {
                        try {
                            ArchiveInfo shortcutEntry = null;
                            // Takes the first container whose id equals the requested name; when
                            // none matches, the request fails with FileNotFoundException.
                            Iterator iterator = LibraryManager.getContainers().iterator();
                            while (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (StringUtils.equals(((ArchiveInfo) candidate).id, containerName)) {
                                    shortcutEntry = (ArchiveInfo) candidate;
                                    break;
                                }
                            }
                            if (shortcutEntry == null)
                                throw new FileNotFoundException("container");
                            // A recovery-restricted container is served only when the URI sets
                            // valsara_recovery to true. A missing parameter counts as false.
                            if (shortcutEntry.networkRecovery &&
                                    !uri.getBooleanQueryParameter("valsara_recovery", false))
                                throw new FileNotFoundException("recovery restriction must be preserved");
                            // Reached only after both checks pass, so a file is opened only for an
                            // existing container that this URI may read.
                            File containerFile = LibraryManager.instance.getContainerFile(
                                    context,
                                    shortcutEntry
                            );
                            FileInputStream inputStream = new FileInputStream(containerFile);
                            try {
                                // Copies with a 1 MiB buffer; if copying fails, the input stream
                                // is closed with that failure attached before it propagates.
                                ByteStreamsKt.copyTo(
                                        inputStream,
                                        outputStream,
                                        1048576);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(inputStream, th);
                                throw th;
                            }
                            inputStream.close();
                        } catch (Exception e) {
                            // Any exception from the lookup, the checks or the copy closes the
                            // pipe's write end with its message, or "copy failed" when it has
                            // none, so the reading side sees an error rather than a normal end of
                            // data. A failure while closing is ignored, and the original exception
                            // is rethrown.
                            try {
                                ParcelFileDescriptor pipe2 = pipe[1];
                                String message = e.getMessage();
                                if (message == null)
                                    message = "copy failed";
                                pipe2.closeWithError(message);
                            } catch (Exception exception) {}
                            throw e;
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    // On success, closing this stream closes the write end, which ends the
                    // reader's data normally.
                    outputStream.close();
                    break;
                case 1:
                    Float resizeHandleWidthPx = (Float) first;
                    ValueAnimationState contentCompositionState = (ValueAnimationState) second;
                    Float contentWidth = (Float) third;
                    AnimationSettings resizeHandleSide = (AnimationSettings) fourth;
                    // Nothing is restarted when both endpoints already match; for example,
                    // requesting 0f to 120f again on a state holding 0f and 120f leaves the
                    // running animation alone.
                    if (resizeHandleWidthPx.equals(contentCompositionState.initialValue)
                            &&
                            contentWidth.equals(contentCompositionState.targetValue)) {
                        break;
                    }
                    contentCompositionState.initialValue = resizeHandleWidthPx;
                    contentCompositionState.targetValue = contentWidth;
                    // Builds a fresh animation from the new start to the new target with the given
                    // settings. It then requests an update and marks the state unfinished and
                    // pending start, so the next frame begins it.
                    contentCompositionState.animation = new TargetAnimation(resizeHandleSide,
                            NodeUtils.floatConverter,
                            resizeHandleWidthPx,
                            contentWidth,
                            null);
                    contentCompositionState.host.updateRequested.setValue(true);
                    contentCompositionState.finished = false;
                    contentCompositionState.startPending = true;
                    break;

                case 2:
                    FileOutputStream secretStream = (FileOutputStream) first;
                    AssetFileDescriptor asset = (AssetFileDescriptor) second;
                    Retrier secret = (Retrier) third;
                    AtomicReference resultRef = (AtomicReference) fourth;
                    // The descriptor is synced before the stream is closed, so the written bytes
                    // reach storage before the result reference is cleared.
                    secretStream.flush();
                    int stMode = Os.fstat(secretStream.getFD()).st_mode;
                    // Pipes and sockets cannot be synced.
                    if (!OsConstants.S_ISFIFO(stMode) &&
                            !OsConstants.S_ISSOCK(stMode))
                        Os.fsync(secretStream.getFD());
                    // The asset's descriptor is checked before the retrier is released and the
                    // stream is closed, so a failed check throws while the stream is still open.
                    ParcelFileDescriptor descriptor = asset.getParcelFileDescriptor();
                    FileUtils.checkDescriptor(descriptor);
                    secret.release();
                    secretStream.close();
                    resultRef.set(null);
                    break;
                default:
                    MutableState passwordField1 = (MutableState) first;
                    MutableState passwordField2 = (MutableState) second;
                    MutableState decoyPasswordField1 = (MutableState) third;
                    MutableState decoyPasswordField2 = (MutableState) fourth;
                    // Both pairs of password fields are reset to empty, and null is emitted to the
                    // toaster.
                    passwordField1.setValue("");
                    passwordField2.setValue("");
                    decoyPasswordField1.setValue("");
                    decoyPasswordField2.setValue("");
                    Toaster.INSTANCE.emit(null);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable is thrown unwrapped, whether checked or not; rethrow never
            // returns, so the outer throw is never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
