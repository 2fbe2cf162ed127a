/*
 * Copies an existing container file into a new staged file through a worker, either to upgrade it
 * into a separately labelled copy or to convert a registered library in place. invoke first
 * validates the argument combination, checks free space against the source file's size and creates
 * an owner-only staging directory. It then starts the worker in "upgrade" or "convert" mode,
 * registers the worker's kill as the session's canceller and runs the copy with the supplied keys
 * and hashes. The staged file is then imported or converted, and the staging files are removed in
 * the finally block when the worker can be stopped.
 */
package unnamed;

import android.content.Context;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class LibraryConversionTask implements Function0 {
    public final Context context;
    public final byte[] inputKey;
    public final byte[] primaryHash;
    public final byte[] secondaryHash;
    public final byte[] secondaryKey;
    public final String sessionTag;
    public final ArchiveInfo libraryRef;
    public final ContainerRef copyRef;
    public final String inputName;
    public final boolean isUpgrade;

    public LibraryConversionTask(Context context, ArchiveInfo libraryRef,
                                 byte[] inputKey, String inputName,
                                 byte[] secondaryKey, byte[] primaryHash,
                                 byte[] secondaryHash, boolean isUpgrade,
                                 String sessionTag, ContainerRef copyRef) {
        this.context = context;
        this.libraryRef = libraryRef;
        this.inputKey = inputKey;
        this.inputName = inputName;
        this.secondaryKey = secondaryKey;
        this.primaryHash = primaryHash;
        this.secondaryHash = secondaryHash;
        this.isUpgrade = isUpgrade;
        this.sessionTag = sessionTag;
        this.copyRef = copyRef;
    }

    @Override
    public final Object invoke() {
        byte[] auth = this.inputKey;
        String secondaryPlain = this.inputName;
        byte[] keyfile = this.secondaryKey;
        String sessionTag = this.sessionTag;
        LibraryManager manager = LibraryManager.instance;
        byte[] primary = this.primaryHash;
        byte[] secondary = this.secondaryHash;
        // A missing secondary hash falls back to the primary one.
        if (secondary == null) {
            secondary = primary;
        }
        // After that fallback this rejects only one case: a secondary hash given without a primary
        // hash.
        if ((primary == null) == (secondary == null)) {
            // Exactly one source must be given, either a library reference or a copy reference.
            if ((this.libraryRef == null) == (this.copyRef != null)) {
                // A copy reference is accepted only for an upgrade; every rejected combination
                // falls through to the failure below.
                if (this.copyRef == null || this.isUpgrade) {
                    manager.checkCapacity();
                    Context context = this.context;
                    File existing;
                    if (this.copyRef != null) {
                        existing = this.copyRef.file;
                    } else {
                        if (this.libraryRef == null) {
                            Assertions.fail("Required value was null.");
                            return null;
                        }
                        existing = manager.getContainerFile(context, this.libraryRef);
                    }

                    // The check uses the source file's length, before any staging directory is
                    // made.
                    if (!LibraryManager.hasSpaceFor(existing.length(), manager.getFreeSpace(context))) {
                        throw new UserVisibleException(R.string.change_no_space);
                    }

                    String newName = FileUtils.randomName();
                    File availDir = LibraryManager.getContainerDir(context, false);
                    File stagingDir = LibraryIndexFiles.copyFileFor(availDir, newName);
                    // The worker writes to newName + ".vdf.part" inside the directory returned by
                    // copyFileFor.
                    File stagingFile = new File(stagingDir, newName + ".vdf.part");

                    try {
                        // Owner-only access (0700).
                        Os.mkdir(stagingDir.getPath(), OsConstants.S_IRWXU);
                    } catch (ErrnoException errnoException) {
                        // Running out of space gets the same user-visible message as the
                        // free-space check; any other errno is rethrown unchanged.
                        if (errnoException.errno == OsConstants.ENOSPC) {
                            throw new UserVisibleException(R.string.change_no_space);
                        }

                        throw sneakyThrow(errnoException);
                    }
                    String prefix = this.isUpgrade ? "upgrade" : "convert";
                    WorkerClient workerClient = null;

                    try {
                        // The worker gets the mode, the source path and the staging file path, in
                        // that order.
                        workerClient = WorkerLauncher.start(
                                context,
                                new String[]{prefix, existing.getPath(), stagingFile.getPath()}
                        );
                        SessionManager session = SessionManager.INSTANCE;
                        // Wraps workerClient.kill so that cancelling the session can stop the
                        // worker.
                        BoundMethodRef canceller = new BoundMethodRef(0, workerClient, WorkerClient.class, "kill", "kill()V", 0, (byte) 17);
                        session.setCanceller(canceller);

                        // Checked after the canceller is registered, so no copy starts for a job
                        // already marked cancelled.
                        if (session.isJobCancelled()) {
                            throw new OperationCancelledException();
                        }
                        workerClient.copyWithProgress(auth, secondaryPlain, keyfile, primary, secondary, new SessionCallback(sessionTag, (byte) 6));
                        // Checked again after the copy, so a cancellation during the copy stops
                        // anything from being published.
                        session.checkNotCancelled();
                        boolean converted;
                        if (this.isUpgrade) {
                            String container;
                            // The label comes from the library, or else from the copy's name minus
                            // ".vdf": "photos.vdf" gives "photos", which is formatted into
                            // upgraded_copy_label and then given ".vdf" back.
                            if (this.libraryRef != null && this.libraryRef.label != null) {
                                container = this.libraryRef.label;
                            } else {
                                if (this.copyRef == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                container = StringsKt.removeSuffix(this.copyRef.name, ".vdf");
                            }

                            String name = context.getString(R.string.upgraded_copy_label, container) + ".vdf";
                            // Set only when a library reference exists and has networkRecovery
                            // set; a copy reference alone gives false.
                            boolean autoMount = this.libraryRef != null && this.libraryRef.networkRecovery;
                            converted = LibraryManager.importContainer(
                                    manager, context, newName, stagingFile, name,
                                    null, null, autoMount, 48
                            ).success;
                        } else {
                            if (this.libraryRef == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            converted = manager.convertContainer(
                                    context, this.libraryRef, stagingFile,
                                    newName + ".vdf"
                            );
                        }

                        // A false result from either the import or the conversion is reported as
                        // unconfirmed publication.
                        if (!converted) {
                            throw new UserVisibleException(R.string.library_publication_unconfirmed);
                        }

                        return Unit.INSTANCE;
                    } catch (Exception exception) {
                        // A worker that ran out of space is reported with the same message as a failed mkdir.
                        throw sneakyThrow(exception instanceof NativeErrnoException
                                && ((NativeErrnoException) exception).errno == OsConstants.ENOSPC
                                ? new UserVisibleException(R.string.change_no_space) : exception);
                    } finally {
                        // The staging file is removed unless the worker still holds on to it.
                        if (workerClient == null || workerClient.kill()) {
                            // A failed delete is logged and not thrown, so it cannot replace the
                            // result or the exception already in flight.
                            try {
                                LibraryIndexFiles.deleteSiblingFiles(stagingFile);
                            } catch (IOException ioException) {
                                Log.w("SecureVault", "Could not remove copy staging. Startup will retry.", ioException);
                            }
                        }
                    }
                }
            }

            Assertions.fail("Failed requirement.");
            return null;
        } else {
            Assertions.fail("Failed requirement.");
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // undeclared; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
