/*
 * Runs one of five actions picked by kind, each taking its inputs from five untyped slots whose
 * meaning depends on that kind. Kind 0 checks the export password and host state, then hands an
 * ExportTask to the SessionManager executor. Kind 1 raises a cancel flag and creates a document
 * under a tree URI. Kind 2 asks SessionManager to run a FileCopyTask under its lock. Kind 3 writes
 * a verified encrypted copy of each matching container file. Any other kind stages a source
 * document in a private directory, converts it in a worker process, imports the result and then
 * removes the staging directory. Checked exceptions leave invoke through rethrow.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.MainActivity;
import com.valsara.android.StorageProvider;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ImportExportTask implements Function0 {
  public final byte kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;

  public ImportExportTask(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  /**
   * Builds the kind-2 task. The descriptors go in the first slot, the URI in second and the label
   * in third, which is the layout case 2 reads back.
   */
  public ImportExportTask(final String third, final ParcelFileDescriptor[] first, final Uri second, final Context fourth, final String fifth) {
    this.kind = (byte) 2;
    this.third = third;
    this.first = first;
    this.second = second;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  public final Object invoke() {
    // Every branch runs inside this try, so checked exceptions from file and OS calls can escape
    // invoke, which declares none.
    try {
      switch (this.kind) {
        case 0: {
          final ExportHost host = (ExportHost) this.first;
          final MainActivity activity = (MainActivity) this.second;
          final String canonicalDestination = (String) this.third;
          final MutableState exportPwHolder = (MutableState) this.fourth;
          final MutableState exportResultHolder = (MutableState) this.fifth;
          // The password is converted with a limit of 4096. When the result is null, a message
          // asking for the password is set and nothing else happens.
          byte[] password = ComposerUtils.toLimitedBytes((String) exportPwHolder.getValue(), 4096);
          if (password == null) {
            host.setMessage(activity.getString(R.string.encrypted_copy_password));
            return Unit.INSTANCE;
          }
          // Once the bytes are taken, the password and result text in the UI state are cleared.
          exportPwHolder.setValue("");
          exportResultHolder.setValue("");
          final Context appContext = activity.getApplicationContext();
          appContext.getClass();
          // Export starts only when it is enabled, the selection is non-empty and no progress is
          // showing. In every branch that does not start it, the password bytes are zeroed with
          // Arrays.fill.
          if (((Boolean) host.exportEnabled.getValue()).booleanValue() && !host.getSelection().isEmpty() && host.getProgress() == null) {
            if (SessionManager.INSTANCE.getState().phase == SessionPhase.Locked) {
              final List activeEditions = host.getSelection();
              // The new cancel flag is stored on the host and also passed to the ExportTask, so
              // the two share it. On this path the password array goes to the task unzeroed.
              final AtomicBoolean cancelled = host.cancelFlag = new AtomicBoolean();
              host.setMessage(null);
              // Setting a progress value here makes the getProgress() == null check reject a
              // second start while this export is queued or running.
              host.setProgress(new AddProgress(0, 0L, 0L, 0, 14));
              SessionManager.executor.execute(new ExportTask(appContext, host, cancelled, password, activeEditions, canonicalDestination));
            } else {
              Arrays.fill(password, 0, password.length, (byte) 0);
            }
          } else {
            Arrays.fill(password, 0, password.length, (byte) 0);
          }
          return Unit.INSTANCE;
        }
        case 1: {
          final AtomicBoolean cancelled = (AtomicBoolean) this.first;
          final Context context = (Context) this.second;
          final Uri treeUri = (Uri) this.third;
          final File file = (File) this.fourth;
          final List knownUris = (List) this.fifth;
          // The flag is raised before the document is created. The result of createDocument
          // becomes the return value of invoke.
          cancelled.set(true);
          final String displayName = file.getName();
          displayName.getClass();
          return FileUtils2.createDocument(context, treeUri, displayName, knownUris);
        }
        case 2: {
          final String label = (String) this.third;
          final ParcelFileDescriptor[] descriptors = (ParcelFileDescriptor[]) this.first;
          final Uri sourceUri = (Uri) this.second;
          final Context context = (Context) this.fourth;
          final String containerId = (String) this.fifth;
          // runLocked returns false when the FileCopyTask was not started.
          final boolean started = SessionManager.INSTANCE.runLocked(R.string.export_failed, label, false, true, null, null, null, R.string.error_busy, new FileCopyTask(descriptors, sourceUri, context, containerId, (byte) 0));
          if (!started) {
            try {
              // Closing with an error lets the peer of descriptors[1] see why no data will arrive.
              // Any failure to close is ignored, so invoke still returns normally.
              descriptors[1].closeWithError("source edition is busy");
            } catch (final Exception unused) {
            }
          }

          return Unit.INSTANCE;
        }
        case 3: {
          final Context context = (Context) this.first;
          final Uri destinationRoot = (Uri) this.second;
          final AtomicBoolean cancelled = (AtomicBoolean) this.third;
          final Ref.IntRef progressStep = (Ref.IntRef) this.fourth;
          final Ref.LongRef lastUpdate = (Ref.LongRef) this.fifth;
          context.getClass();
          final ErrorReporter copyErrors = new ErrorReporter(cancelled, (byte) 2);
          final ComposeLambda progress = new ComposeLambda(progressStep, lastUpdate, context, (byte) 5);
          // Counts the files copied; it is shared with the progress callback and checked after the
          // loop.
          final Ref.IntRef completed = new Ref.IntRef();
          final DirectoryStream<Path> stream = Files.newDirectoryStream(LibraryManager.getContainerDir(context, true).toPath());
          try {
            final Iterator<Path> iterator = stream.iterator();
            iterator.getClass();
            while (iterator.hasNext()) {
              final Path path = iterator.next();
              path.getClass();
              boolean regularFile = false;
              // Only names matching vdfPattern are considered. Reading attributes with
              // NOFOLLOW_LINKS makes a symbolic link fail isRegularFile, so links are skipped.
              if (LibraryIndexFiles.vdfPattern.matches(path.getFileName().toString())) {
                try {
                  final LinkOption[] linkOptions = new LinkOption[]{LinkOption.NOFOLLOW_LINKS};
                  final BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class, linkOptions);
                  attributes.getClass();
                  regularFile = attributes.isRegularFile();
                } catch (final NoSuchFileException ignored) {
                  // The entry vanished after listing; skip it.
                }
              }
              if (regularFile) {
                final File source = path.toFile();
                source.getClass();
                final Retrier retryPolicy = new Retrier(true, copyErrors);
                final TaskDispatcher progressCallback = new TaskDispatcher(progress, completed, (byte) 18);
                final SwitchTask copyOperation = new SwitchTask(context, destinationRoot, source, (byte) 10);
                // Any copy that is not Verified aborts the whole export with an IOException, which
                // closes the stream on the way out.
                if (FileUtils2.createEncryptedCopy(context, source, retryPolicy, progressCallback, copyOperation) != CopyError.Verified) {
                  throw new IOException("Recovery copy could not be verified");
                }
                // The counter is incremented first, so the first copied file reports 1.
                progress.invoke(++completed.element, null);
              }
            }
          } catch (final Throwable throwable) {
            // closeFinally closes the stream and keeps the original throwable as the one rethrown.
            CloseableKt.closeFinally(stream, throwable);
            throw throwable;
          }
          stream.close();
          // A directory with no matching regular files counts as a failure, not an empty success.
          if (completed.element == 0) {
            UserLog.fail("No container files to export");
            throw new IOException("No container files to export");
          }
          return Unit.INSTANCE;
        }
        default: {
          final Context importCtx = (Context) this.first;
          final Uri sourceUri = (Uri) this.second;
          final byte[] stableId = (byte[]) this.third;
          final byte[] sourcePassword = (byte[]) this.fourth;
          final byte[] newPassword = (byte[]) this.fifth;
          final LibraryManager importOwner = LibraryManager.instance;
          importCtx.getClass();
          final String resolverAuthority = sourceUri.getAuthority();
          // Refuses a source served by this app's own storage provider authority.
          if (StringUtils.areEqual(resolverAuthority, StorageProvider.authority(importCtx))) {
            throw new UserVisibleException(R.string.import_own);
          }
          importOwner.checkCapacity();
          final File privateRoot = LibraryManager.getContainerDir(importCtx, false);
          final String token = FileUtils.randomName();
          // The staging directory is hidden and gets a random name inside the private container
          // directory. mkdir returns false if it already exists, and that is treated as an error.
          final File work = new File(privateRoot, "." + token + "-import");
          if (!work.mkdir()) {
            UserLog.fail("import staging directory");
            throw new IOException("import staging directory");
          }
          try {
            final File sourceCopy = new File(work, "source");
            // The document is copied into the staging directory, and its digest is returned for
            // the check below.
            final byte[] digest = LibraryManager.readDocumentBytes(importCtx, sourceUri, sourceCopy);
            final SessionManager importExecutor = SessionManager.INSTANCE;
            // Cancellation is checked after the copy, which can take long. The checks then run in
            // order: digest must equal stableId, then the copied length must fit in free space.
            if (importExecutor.isJobCancelled()) {
              throw new IOException("import cancelled");
            } else if (!MessageDigest.isEqual(digest, stableId)) {
              throw new UserVisibleException(R.string.veracrypt_digest_mismatch);
            } else if (!LibraryManager.hasSpaceFor(sourceCopy.length(), importOwner.getFreeSpace(importCtx))) {
              throw new UserVisibleException(R.string.import_no_space);
            } else {
              final File output = new File(work, "import.vdf");
              // createNewFile fails if the name exists, so the worker never writes into a file
              // left over from earlier.
              if (!output.createNewFile()) {
                throw new IOException("import output already exists");
              } else {
                // Restricts the output file to owner read and write.
                Os.chmod(output.getPath(), OsConstants.S_IRUSR | OsConstants.S_IWUSR);
                final String title = importCtx.getString(R.string.veracrypt_converting);
                title.getClass();
                importExecutor.setJobProgress(title, 0.0F);
                final ScheduledThreadPoolExecutor workers = WorkerClient.scheduler;
                // The worker gets a reference to isJobCancelled so it can poll for cancellation
                // itself.
                final MethodRef isCancelled = new MethodRef(0, importExecutor, SessionManager.class, "isJobCancelled", "isJobCancelled()Z", 0, (byte) 20);
                final WorkerClient worker = WorkerLauncher.start(importCtx, "import-veracrypt", sourceCopy, false, output, isCancelled);
                final WorkerClient process = worker;
                try {
                  try {
                    // lets the errno exception be caught below even when it is checked
                    if (false) {
                      throw (NativeErrnoException) null;
                    }
                    // Cancelling the job now kills the worker. The check after installing the
                    // canceller also stops a cancel that arrived before it was set.
                    importExecutor.setCanceller(new MethodRef(0, process, WorkerClient.class, "kill", "kill()Z", 0, (byte) 19));
                    if (importExecutor.isJobCancelled()) {
                      throw new IOException("import cancelled");
                    }
                    process.copyPairWithProgress(sourcePassword, newPassword, new StatusCallback(title, (byte) 5));
                  } catch (final NativeErrnoException e) {
                    // Map the converter's errno to a message the user can act on.
                    final int errno = e.errno;
                    final int message;
                    if (errno == OsConstants.EBADMSG) {
                      message = R.string.veracrypt_source_refused;
                    } else if (errno == OsConstants.EINVAL || errno == OsConstants.ENOTSUP
                        || errno == OsConstants.ENODEV || errno == OsConstants.EPROTONOSUPPORT) {
                      message = R.string.veracrypt_source_unsupported;
                    } else if (errno == OsConstants.ENOSPC) {
                      message = R.string.import_no_space;
                    } else {
                      // Errors not listed here pass up unchanged. For example, ENOSPC becomes the
                      // no-space message, while EIO would be rethrown as is.
                      throw e;
                    }
                    throw new UserVisibleException(message);
                  }
                } catch (final Throwable throwable) {
                  // The worker is killed on every failure before rethrowing, and again on success
                  // just below, so no path leaves it running.
                  process.kill();
                  throw throwable;
                }
                process.kill();
                // Resets the canceller to a no-op so later cancels do not target the finished
                // worker.
                importExecutor.setCanceller(() -> Unit.INSTANCE);
                final Function1 config = SyncDirectoryFunction.syncDirectory;
                final Function1 encrypted = SyncDirectoryReference.SYNC_DIRECTORY;
                final String importLabel = importCtx.getString(R.string.veracrypt_import_label);
                importLabel.getClass();
                // The import succeeds only if importContainer reports success; anything else
                // becomes a user-visible error.
                if (!LibraryManager.importContainer(importOwner, importCtx, token, output, importLabel, config, encrypted, false, 64).success) {
                  throw new UserVisibleException(R.string.veracrypt_published_unconfirmed);
                }
              }
            }
          } catch (final Throwable throwable) {
            // Staging is removed on both failure and success. A failed delete is only logged, and
            // on failure the original throwable is still thrown.
            if (!FilesKt.deleteRecursively(work)) {
              Log.w("VaultApp", "Could not remove private import staging. Startup will retry.");
            }
            throw throwable;
          }
          if (!FilesKt.deleteRecursively(work)) {
            Log.w("VaultApp", "Could not remove private import staging. Startup will retry.");
          }
          return Unit.INSTANCE;
        }
      }
    } catch (final Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original Throwable is thrown unchanged. Because T
    // is inferred as an unchecked type at the call site, the compiler requires no throws clause,
    // and the RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
