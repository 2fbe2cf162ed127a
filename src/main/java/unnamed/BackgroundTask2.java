/*
 * Runs one of several unrelated background or UI actions as a Kotlin Function0, with the kind byte
 * fixed at construction choosing the action. The six Object slots carry that action's arguments
 * and are cast back in invoke, so each slot's meaning depends on kind. Kind 0 copies a content URI
 * into a temporary part file and imports it as a container. Kind 1 builds an encrypted copy of 1
 * to 100 files under the cache directory, and kind 2 copies a listed container's file and checks
 * the copy. Kind 3 updates a ViewState, kind 4 decodes a key and queues an unlock task, and any
 * other kind clears four form fields; results leave through Ref holders, and every throwable is
 * rethrown unchecked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class BackgroundTask2 implements Function0 {
   /**
    * Selects the branch in invoke; the constructors that take typed arguments fix it at 0 or 2,
    * and the generic constructor accepts any value.
    */
   public final byte kind;
   /**
    * Slots are shared by all kinds, so the same field holds a Ref holder, a ViewState or an
    * activity depending on kind; a caller must fill them in the layout its branch casts them to.
    */
   public final Object target;
   public final Object context;
   public final Object secondary;
   public final Object uri;
   public final Object text;
   public final Object extra;

   public BackgroundTask2(Ref.ObjectRef holder, Context context, Function1 opener, Uri uri, Function1 callback, ExportHost host) {
      super();
      this.kind = (byte)0;
      this.target = holder;
      this.context = context;
      this.secondary = opener;
      this.uri = uri;
      this.text = callback;
      this.extra = host;
   }

   public BackgroundTask2(Ref.BooleanRef started, Ref.BooleanRef verified, Context context, Uri destination, String containerId, AtomicBoolean cancelFlag) {
      super();
      this.kind = (byte)2;
      this.target = started;
      this.secondary = verified;
      this.context = context;
      this.uri = destination;
      this.text = containerId;
      this.extra = cancelFlag;
   }

   /**
    * The parameter order is target, context, secondary, text, uri, extra, which differs from the
    * field order (uri before text), so callers must pass text fifth and uri sixth to match what
    * each branch reads.
    */
   public BackgroundTask2(Object target, Object context, Object secondary, Object text, Object uri, Object extra, byte kind) {
      this.kind = kind;
      this.target = target;
      this.context = context;
      this.secondary = secondary;
      this.uri = uri;
      this.text = text;
      this.extra = extra;
   }

   @Override
   public Object invoke() {
      // Catching Throwable here lets checked exceptions such as IOException and ErrnoException
      // leave through Function0.invoke, which declares none.
      try {
         Unit done = Unit.INSTANCE;

         switch(this.kind) {
         case 0: {
            Ref.ObjectRef holder = (Ref.ObjectRef)this.target;
            Context context = (Context)this.context;
            Function1 opener = (Function1)this.secondary;
            Uri uri = (Uri)this.uri;
            Function1 callback = (Function1)this.text;
            ExportHost host = (ExportHost)this.extra;
            // Result is handed back by setting holder.element after a successful import; on any
            // failure the holder is left untouched.
            LibraryManager manager = LibraryManager.instance;
            ChunkInfo chunk = (ChunkInfo)opener.invoke(uri);
            DataSource state = new DataSource();
            ProgressReporter reporter = new ProgressReporter(state, context, host, (byte)3);
            File containerDir = LibraryManager.getContainerDir(context, false);
            String name = FileUtils.randomName();
            File partFile = new File(containerDir, name.concat(".part"));
            ImportedFile imported;

            try {
               try {
                  // Capacity is checked before the source is opened or any bytes are written.
                  manager.checkCapacity();
                  String label = (String)chunk.source.call(new ProviderOpenTask(chunk, false, (byte)3));
                  if (label == null) {
                     label = context.getString(R.string.attachment_label);
                  }

                  FileOutputStream output = new FileOutputStream(partFile);

                  try {
                     byte[] buffer = new byte[1048576];
                     // A copy shorter than 20480 bytes is treated as unsupported
                     if (chunk.copy(buffer, 671088640L, R.string.attachment_too_large, 20480L,
                           new FileWriterTask(containerDir, output, partFile, (byte)2)::invoke,
                           new FolderLambda(reporter, (byte)9)) < 20480L) {
                        throw new UserVisibleException(R.string.attachment_unsupported);
                     }

                     // Syncing the descriptor forces the written bytes to storage before the file
                     // is closed and passed on to the import.
                     output.getFD().sync();
                  } catch (Throwable failure) {
                     // On failure the stream is closed with the original throwable kept as
                     // primary, then the same throwable is rethrown.
                     CloseableKt.closeFinally(output, failure);
                     throw failure;
                  }

                  output.close();
                  // Cancellation is checked only after the copy is complete, so a cancelled
                  // session aborts before the host is marked completed or the import runs.
                  SessionManager.INSTANCE.checkNotCancelled();
                  host.setCompleted(true);
                  imported = LibraryManager.importContainer(manager, context, name, partFile, label, callback, null, false, 96);
               } catch (StalledError stalled) {
                  throw new UserVisibleException(R.string.attachment_stalled);
               } catch (Exception failure) {
                  // Map "no space left on device", direct or wrapped, to a readable error
                  ErrnoException errno = failure instanceof ErrnoException ? (ErrnoException)failure : null;
                  if (errno == null) {
                     // Only one level of cause is inspected; an ErrnoException nested two levels
                     // deep falls through to the rethrow unchanged.
                     Throwable cause = failure.getCause();
                     errno = cause instanceof ErrnoException ? (ErrnoException)cause : null;
                  }

                  if (errno != null && errno.errno == OsConstants.ENOSPC) {
                     throw new UserVisibleException(R.string.import_no_space);
                  }

                  throw failure;
               }
            } finally {
               // Runs on success and failure alike, so the source is closed and the part file
               // deleted on every exit.
               chunk.close();
               partFile.delete();
            }

            holder.element = imported;
            return done;
         }
         case 1: {
            Ref.ObjectRef holder = (Ref.ObjectRef)this.target;
            Context context = (Context)this.context;
            List files = (List)this.secondary;
            String volumeName = (String)this.text;
            byte[] password = (byte[])this.uri;
            ExportHost host = (ExportHost)this.extra;
            DataSource state = new DataSource();
            ProgressReporter reporter = new ProgressReporter(state, context, host, (byte)3);
            int count = files.size();
            // Guard requires between 1 and 100 files, for example 0 or 101 fails, and a volume
            // name accepted by fitsPortableName; otherwise Assertions.fail is called.
            if (1 <= count && count < 101 && FileUtils2.fitsPortableName(volumeName)) {
               File cacheDir = context.getCacheDir();
               File copyRoot = FileUtils2.createCopyDirectory(cacheDir, "encrypted-copy");
               File buildingDir = FileUtils2.createCopyDirectory(copyRoot, "building");
               File readyDir = FileUtils2.createCopyDirectory(copyRoot, "ready");
               // Work happens in building and moves to ready only when finished, keeping partial
               // copies out of the ready directory.
               FileUtils2.cleanupStaleCopies(buildingDir, readyDir);
               String workName = FileUtils.randomName();
               File workDir = new File(buildingDir, workName);
               // A random name gives each run its own work directory; if mkdir fails, the error is
               // logged and an IOException is thrown.
               if (workDir.mkdir()) {
                  File outFile = new File(workDir, "copy.vdf");
                  File result;

                  try {
                     try {
                        FileUtils2.throwIfCancelled();
                        // Container size is derived from the usable space of the copy root, so it
                        // depends on free space at this moment.
                        long containerSize = FileUtils2.computeUsableSize(copyRoot.getUsableSpace());
                        VolumeParams volumeParams = new VolumeParams(volumeName, false, containerSize, password, 9, true, null);
                        LibraryManager.createContainer(context, volumeParams, new File(workDir, "empty.part"), outFile, null, 16);
                        // First pass mounts the new copy writable and copies the files in,
                        // returning a map of WrittenFile entries keyed per file; the second pass
                        // remounts it read-only and uses those digests with the reporter.
                        Map digests = (Map)FileUtils2.withMountedCopy(context, outFile, password, true,
                              new CopyEncryptedFiles(context, files, outFile, containerSize, reporter));

                        try {
                           FileUtils2.throwIfCancelled();
                           FileUtils2.withMountedCopy(context, outFile, password, false, new TaskDispatcher(digests, reporter, (byte)9));
                        } finally {
                           // Wipe the collected digests whether or not the second pass succeeded
                           for (WrittenFile written : (Collection<WrittenFile>)digests.values()) {
                              byte[] digest = written.digest;
                              Arrays.fill(digest, 0, digest.length, (byte)0);
                           }
                        }

                        FileUtils2.checkCopySpace(outFile);
                        // The file is renamed to the volume name only when that name differs from
                        // copy.vdf.
                        File namedFile = new File(workDir, volumeName + ".vdf");
                        if (!namedFile.equals(outFile)) {
                           Os.rename(outFile.getPath(), namedFile.getPath());
                        }

                        File readyCopy = new File(readyDir, workName);
                        SessionManager.INSTANCE.checkNotCancelled();
                        host.setCompleted(true);
                        // Host is marked completed and the whole work directory is renamed into
                        // ready in one step; the result points at the renamed file inside it.
                        Os.rename(workDir.getPath(), readyCopy.getPath());
                        result = new File(readyCopy, namedFile.getName());
                     } catch (StalledError stalled) {
                        throw new UserVisibleException(R.string.add_files_source_stalled);
                     }
                  } catch (Throwable failure) {
                     // Any failure, including the stalled-source mapping, removes the work
                     // directory before rethrowing.
                     FilesKt.deleteRecursively(workDir);
                     throw failure;
                  }

                  FilesKt.deleteRecursively(workDir);
                  holder.element = result;
                  return done;
               }

               UserLog.error("could not create copy directory");
               throw new IOException("could not create copy directory");
            } else {
               Assertions.fail("Failed requirement.");
            }

            return null;
         }
         case 2: {
            Ref.BooleanRef started = (Ref.BooleanRef)this.target;
            Ref.BooleanRef verified = (Ref.BooleanRef)this.secondary;
            Context context = (Context)this.context;
            Uri destination = (Uri)this.uri;
            String containerId = (String)this.text;
            AtomicBoolean cancelFlag = (AtomicBoolean)this.extra;
            // Marked before the lookup, so started is true even when the container is missing or
            // the copy throws.
            started.element = true;
            Object found = null;
            // Linear search takes the first container whose id equals containerId; no match leads
            // to shortcut_removed.
            Iterator iterator = LibraryManager.getContainers().iterator();

            while(iterator.hasNext()) {
               Object candidate = iterator.next();
               if (ObjectsUtil.equal(((ArchiveInfo)candidate).id, containerId)) {
                  found = candidate;
                  break;
               }
            }

            ArchiveInfo container = (ArchiveInfo)found;
            if (container == null) {
               throw new UserVisibleException(R.string.shortcut_removed);
            }

            LibraryManager manager = LibraryManager.instance;
            ErrorReporter errorReporter = new ErrorReporter(cancelFlag, (byte)3);
            ContentResolver contentResolver = context.getContentResolver();
            Retrier retrier = new Retrier(true, new PasswordGenerator((byte)28));
            // verified becomes true only when copyAndVerify returns CopyError.Verified; any other
            // outcome sets it to false.
            verified.element = FileUtils.copyAndVerify(contentResolver, manager.getContainerFile(context, container), retrier,
                  new DeferredAction(destination, (byte)15), null,
                  new ProgressReporter(errorReporter, contentResolver, retrier, (byte)10)) == CopyError.Verified;
            return done;
         }
         case 3: {
            ViewState state = (ViewState)this.target;
            ViewController controller = (ViewController)this.context;
            Registry registry = (Registry)this.secondary;
            String key = (String)this.text;
            Object[] args = (Object[])this.extra;
            boolean changed = false;
            // Registry is compared by identity and key by value; either change marks the state as
            // changed.
            if (state.registry != registry) {
               state.registry = registry;
               changed = true;
            }

            if (!ObjectsUtil.equal(state.key, key)) {
               state.key = key;
               changed = true;
            }

            // Controller, payload and args are replaced on every call, even when nothing changed.
            state.controller = controller;
            state.payload = this.uri;
            state.args = args;
            FakeHiddenService pending = state.pending;
            // A pending operation is cancelled and the state refreshed only when registry or key
            // changed; a call that changes only payload or args leaves the pending work running.
            if (pending != null && changed) {
               pending.cancel();
               state.pending = null;
               state.refresh();
            }

            return done;
         }
         case 4: {
            Context activity = (MainActivity)this.target;
            String keyHex = (String)this.context;
            Function0 onUnlock = (Function0)this.secondary;
            ShortcutUri shortcut = (ShortcutUri)this.text;
            MutableState passwordField = (MutableState)this.uri;
            MutableState keyfilePasswordField = (MutableState)this.extra;
            // Password limits are 128 and 4096; both byte arrays must be non-null before anything
            // else happens.
            byte[] passwordBytes = ComposerUtils.toLimitedBytes((String)passwordField.getValue(), 128);
            byte[] keyfilePasswordBytes = ComposerUtils.toLimitedBytes((String)keyfilePasswordField.getValue(), 4096);
            if (passwordBytes != null && keyfilePasswordBytes != null) {
               byte[] keyBytes = new byte[32];

               // Decode the hex string into 32 bytes
               for(int index = 0; index < 32; ++index) {
                  int start = index * 2;
                  // keyHex must hold at least 64 characters; a shorter string makes substring
                  // throw, and a non-hex pair makes parseInt throw.
                  String pair = keyHex.substring(start, start + 2);
                  CharChecks.checkRadix(16);
                  // Example: the pair "ff" parses to 255 and the byte cast stores -1.
                  keyBytes[index] = (byte)Integer.parseInt(pair, 16);
               }

               // onUnlock runs before the unlock task is queued, and the task gets the application
               // context, not the activity.
               onUnlock.invoke();
               Uri shortcutUri = shortcut.uri;
               Context applicationContext = activity.getApplicationContext();
               SessionManager.executor.execute(new BackgroundTask(applicationContext, passwordBytes, keyfilePasswordBytes, shortcutUri, keyBytes, (byte)4));
            } else {
               // When one conversion fails, the other's bytes are zeroed before the error is
               // shown.
               if (passwordBytes != null) {
                  Arrays.fill(passwordBytes, 0, passwordBytes.length, (byte)0);
               }

               if (keyfilePasswordBytes != null) {
                  Arrays.fill(keyfilePasswordBytes, 0, keyfilePasswordBytes.length, (byte)0);
               }

               // Password failure takes priority: with both null, only the password message
               // appears; with just the keyfile password null, the keyfile message appears.
               Toaster.show(activity.getString(passwordBytes == null ? R.string.veracrypt_password_invalid
                     : R.string.keyfile_password_invalid));
            }

            return done;
         }
         default: {
            MainActivity activity = (MainActivity)this.target;
            Object screen = this.context;
            MutableState firstField = (MutableState)this.secondary;
            MutableState secondField = (MutableState)this.text;
            MutableState thirdField = (MutableState)this.uri;
            MutableState fourthField = (MutableState)this.extra;
            // All four fields are reset to empty strings regardless of the current screen.
            firstField.setValue("");
            secondField.setValue("");
            thirdField.setValue("");
            fourthField.setValue("");
            // The toast state is cleared only if the activity still shows the screen captured at
            // construction.
            if (activity.getCurrentScreen() == screen) {
               Toaster.INSTANCE.set(null);
            }

            return done;
         }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only lets the compiler see that this
         // branch ends.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged with
      // its checked type hidden.
      throw (T)thrown;
   }
}
