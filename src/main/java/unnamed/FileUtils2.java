/*
 * Manages encrypted copies kept in directories whose names are 32 lowercase hex characters. It
 * sizes and space-checks new copies, creates and vets documents in a document tree, mounts a copy
 * through a worker session, hands a copy out as a content URI and deletes leftovers. A
 * ".handed-off" marker file links these steps: writeEncryptedCopy creates and touches it,
 * deleteIfUnused leaves marked copies alone, and isStale is true only for a recently touched
 * marker beside a .vdf file. cleanupStaleCopies and the hand-off limit both rely on isStale.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class FileUtils2 {
   public static final FileUtils2 INSTANCE = new FileUtils2();
   /**
    * Regex.matches must match the whole name, so uppercase hex or a 33-character name does not
    * qualify.
    */
   public static final Regex HASH_PATTERN = new Regex("[a-f0-9]{32}");
   /**
    * Device names that FAT/exFAT readers on other systems refuse as file names, in any case.
    */
   public static final Regex PORTABLE_NAME_PATTERN = new Regex("(?i)CON|PRN|AUX|NUL|COM[0-9\u00b9\u00b2\u00b3]|LPT[0-9\u00b9\u00b2\u00b3]");

   /**
    * Sanitizes the trimmed name with fitsPortableName as the acceptance test. If the result's base
    * is a reserved device name, "_" is prefixed and makeUniqueName looks for a name that passes
    * the same test; e.g. "aux. " trims to "aux" and, if sanitizing keeps it, becomes a request for
    * "_aux".
    */
   public final String toPortableName(String name) {
      // strip trailing spaces and dots
      int end = name.length();
      while (end > 0 && (name.charAt(end - 1) == ' ' || name.charAt(end - 1) == '.')) {
         end--;
      }

      String trimmed = name.substring(0, end);
      String sanitized = DocumentFileUtils.sanitize(trimmed, false, true, new FunctionRef(1, this, FileUtils2.class, "fitsPortableName", "fitsPortableName(Ljava/lang/String;)Z", 0, (byte)2));
      String result = sanitized;
      if (hasReservedName(sanitized)) {
         result = DocumentFileUtils.makeUniqueName("_".concat(sanitized), false, 0, new FunctionRef(1, this, FileUtils2.class, "fitsPortableName", "fitsPortableName(Ljava/lang/String;)Z", 0, (byte)1));
      }

      return result;
   }

   /**
    * Starts at the available bytes rounded down to whole MiB, capped at 528 MiB, and steps down 1
    * MiB at a time until hasSpaceFor accepts. It throws create_no_space on reaching 16 MiB, which
    * happens at once when less than 17 MiB is available.
    */
   public static long computeUsableSize(long available) throws ParamException {
      // largest whole-MiB size up to the cap that still fits
      long size;
      // e.g. with 100 MiB plus 5 bytes available it starts at 100 MiB, then tries 99 MiB, 98 MiB
      // and so on.
      for (size = Math.min(553648128L, available / 1048576L * 1048576L); size > 16777216L; size -= 1048576L) {
         LibraryManager manager = LibraryManager.instance;
         if (size >= 8388608L && LibraryManager.hasSpaceFor(size, available)) {
            break;
         }
      }

      if (size <= 16777216L) {
         throw new ParamException(R.string.create_no_space);
      } else {
         return size;
      }
   }

   /**
    * The catch also receives the CancelledException thrown just above and passes it on unchanged
    * through rethrow.
    */
   public static void throwIfCancelled() {
      try {
         if (SessionManager.INSTANCE.isJobCancelled()) {
            throw new CancelledException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rejects files over 640 MiB with encrypted_copy_too_large, then asks hasSpaceFor, with a zero
    * size, about the usable space on the file's volume; both ParamExceptions leave unchecked
    * through rethrow.
    */
   public static void checkCopySpace(File file) {
      try {
         if (file.length() > 671088640L) {
            throw new ParamException(R.string.encrypted_copy_too_large);
         } else {
            LibraryManager manager = LibraryManager.instance;
            if (!LibraryManager.hasSpaceFor(0L, file.getUsableSpace())) {
               throw new ParamException(R.string.create_no_space);
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Every hash-named incoming entry is deleted. A hash-named outgoing entry is deleted unless
    * isStale counts it as handed off within the last 24 hours.
    */
   public static void cleanupStaleCopies(File incomingDir, File outgoingDir) {
      File[] files = incomingDir.listFiles();
      String name;
      Regex pattern;
      int i;
      int count;
      File file;
      List matched;
      int length;
      if (files != null) {
         pattern = HASH_PATTERN;
         matched = new ArrayList();
         length = files.length;

         for(i = 0; i < length; ++i) {
            file = files[i];
            name = file.getName();
            if (pattern.matches(name)) {
               matched.add(file);
            }
         }

         count = matched.size();

         for(i = 0; i < count; ++i) {
            FilesKt.deleteRecursively((File)matched.get(i));
         }
      }

      long since = System.currentTimeMillis() - 86400000L;
      files = outgoingDir.listFiles();
      if (files != null) {
         pattern = HASH_PATTERN;
         matched = new ArrayList();
         length = files.length;

         for(i = 0; i < length; ++i) {
            file = files[i];
            name = file.getName();
            if (pattern.matches(name) && !isStale(file, since)) {
               matched.add(file);
            }
         }

         count = matched.size();

         for(i = 0; i < count; ++i) {
            FilesKt.deleteRecursively((File)matched.get(i));
         }
      }

   }

   /**
    * Creates an octet-stream document under the tree's root and returns its URI; it returns null
    * after logging if creation fails or the result looks wrong.
    */
   public static Uri createDocument(Context context, Uri treeUri, String displayName, List existing) throws FileNotFoundException {
      Uri parent = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
      Uri created = DocumentsContract.createDocument(context.getContentResolver(), parent, "application/octet-stream", displayName);
      if (created == null) {
         UserLog.report("document creation failed");
         return null;
      } else {
         String documentId = DocumentsContract.getDocumentId(created);
         // The new document must come from the tree's authority, be a tree document URI within the
         // same tree, and differ from the parent document itself.
         if (!ObjectsUtil.equal(created.getAuthority(), treeUri.getAuthority()) || !DocumentsContract.isDocumentUri(context, created) || !DocumentsContract.isTreeUri(created) || !ObjectsUtil.equal(DocumentsContract.getTreeDocumentId(created), DocumentsContract.getTreeDocumentId(treeUri)) || ObjectsUtil.equal(documentId, DocumentsContract.getDocumentId(parent))) {
            UserLog.report("unexpected document");
            return null;
         } else {
            if (!existing.isEmpty()) {
               // the new document must not alias one that is already known
               for (Uri other : (List<Uri>) existing) {
                  // An entry of existing rejects the result if it equals it, or if it shares its
                  // authority, is a document URI and has the same document id.
                  if (!ObjectsUtil.equal(other, created) && (!ObjectsUtil.equal(other.getAuthority(), created.getAuthority())
                        || !DocumentsContract.isDocumentUri(context, other)
                        || !ObjectsUtil.equal(DocumentsContract.getDocumentId(other), documentId))) {
                     continue;
                  }

                  UserLog.report("unexpected document");
                  return null;
               }
            }

            return created;
         }
      }
   }

   /**
    * Returns the existing or newly made directory, or null after logging; a plain file at that
    * path also yields null because mkdir fails.
    */
   public static File createCopyDirectory(File parent, String name) {
      File directory = new File(parent, name);
      if (!directory.isDirectory() && !directory.mkdir()) {
         UserLog.report("could not create copy directory");
         directory = null;
      }

      return directory;
   }

   public static void deleteIfUnused(File file) {
      File parent = file.getParentFile();
      if (parent != null) {
         File marker = new File(parent, ".handed-off");
         if (!marker.isFile()) {
            if (file.delete()) {
               parent.delete();
            }

         }
      }
   }

   public static CopyError createEncryptedCopy(Context context, File file, Retrier retrier, Function1 callback, Function0 handler) throws IOException, NoSuchAlgorithmException {
      ContentResolver resolver = context.getContentResolver();
      return FileUtils.copyAndVerify(resolver, file, retrier, handler, callback, new TaskDispatcher(resolver, retrier, (byte)10));
   }

   /**
    * Hands the file to handler as a content URI. A copy's first hand-off creates a marker and is
    * refused with encrypted_copy_cache_full when three siblings already count as recent.
    */
   public static void writeEncryptedCopy(Context context, File file, UriHandler handler) throws IOException, ParamException {
      File parent = file.getParentFile();
      boolean handedOver = false;
      if (parent == null) {
         throw new ParamException(R.string.encrypted_copy_expired);
      } else if (!file.isFile()) {
         throw new ParamException(R.string.encrypted_copy_expired);
      } else {
         File marker = new File(parent, ".handed-off");
         boolean alreadyMarked = marker.isFile();
         if (!alreadyMarked) {
            File outgoing = parent.getParentFile();
            if (outgoing == null) {
               UserLog.report("could not list outgoing directory");
               return;
            }

            File[] copies = outgoing.listFiles();
            if (copies == null) {
               UserLog.report("could not list outgoing directory");
               return;
            }

            // at most three copies may be handed off within a day
            long since = System.currentTimeMillis() - 86400000L;
            int recent = 0;
            for (File copy : copies) {
               // Counts siblings that isStale accepts: hash-named, with a marker touched since the
               // cutoff and a .vdf file.
               if (isStale(copy, since)) {
                  recent++;
               }
            }

            if (recent >= 3) {
               throw new ParamException(R.string.encrypted_copy_cache_full);
            }

            // createNewFile returns false if the marker exists by now; the hand-off is then
            // skipped after logging.
            if (!marker.createNewFile()) {
               UserLog.report("could not mark the outgoing copy");
               return;
            }
         }

         try {
            handler.handle(getContentUri(context, file));
            handedOver = true;
            marker.setLastModified(System.currentTimeMillis());
         } catch (Throwable thrown) {
            // Only a marker this call created is deleted, so a failed hand-off neither counts
            // against the limit nor keeps deleteIfUnused from removing the copy.
            if (!alreadyMarked && !handedOver) {
               marker.delete();
            }

            throw thrown;
         }

      }
   }

   /**
    * Maps the file to a content URI under the package name plus ".encryptedcopy" authority. It
    * picks the configured root with the longest path that contains the canonical path, then
    * appends the root's key and the relative path.
    */
   public static Uri getContentUri(Context context, File file) {
      CopyPathStrategy strategy = SharedFileProvider.getPathStrategy(context, context.getPackageName() + ".encryptedcopy");
      String canonicalPath;
      try {
         canonicalPath = file.getCanonicalPath();
      } catch (IOException e) {
         Assertions.illegalArgument(file, "Failed to resolve canonical path for ");
         return null;
      }

      // pick the longest configured root that contains the file
      Map.Entry best = null;
      for (Map.Entry entry : (Set<Map.Entry>) strategy.roots.entrySet()) {
         String rootPath = ((File)entry.getValue()).getPath();
         // A root matches only when the file lies strictly below it; e.g. roots /d/files and
         // /d/files/out both contain /d/files/out/x.vdf, and /d/files/out wins as the longer one.
         if (SharedFileProvider.stripTrailingSlash(canonicalPath).startsWith(SharedFileProvider.stripTrailingSlash(rootPath).concat("/"))
               && (best == null || rootPath.length() > ((File)best.getValue()).getPath().length())) {
            best = entry;
         }
      }

      if (best != null) {
         String rootPath = ((File)best.getValue()).getPath();
         String relative;
         if (rootPath.endsWith("/")) {
            relative = canonicalPath.substring(rootPath.length());
         } else {
            relative = canonicalPath.substring(rootPath.length() + 1);
         }

         // The key is fully encoded while the relative path keeps its slashes; e.g. root
         // /d/files/out and file /d/files/out/ab/x.vdf give the path key/ab/x.vdf.
         String encodedPath = Uri.encode((String)best.getKey()) + "/" + Uri.encode(relative, "/");
         return new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
      } else {
         Assertions.illegalArgument(canonicalPath, "Failed to find configured root that contains ");
         return null;
      }
   }

   public static boolean isSimpleName(String name) {
      return DocumentFileUtils.fitsInNameLimit(name, true) && DocumentFileUtils.fitsInNameLimit(name, false) && !PathUtils.containsChar(name, ' ') && !PathUtils.containsChar(name, '.');
   }

   /**
    * Serves as toPortableName's acceptance test: the name must be valid, unchanged by
    * sanitizeName, and have no reserved base.
    */
   public static boolean fitsPortableName(String name) {
      return FileUtils.isValidFileName(name) && DocumentFileUtils.sanitizeName(name, false, true).equals(name) && !hasReservedName(name);
   }

   /**
    * e.g. "Con.txt" and "com1.log" have reserved bases and return true, but "console" returns
    * false because the pattern must match the whole trimmed base.
    */
   public static boolean hasReservedName(String name) {
      // only the part before the first dot is checked
      int dot = PathUtils.indexOfChar(name, '.', 0, 6);
      String base = PathUtils.trim(dot != -1 ? name.substring(0, dot) : name).toString();
      return PORTABLE_NAME_PATTERN.matches(base);
   }

   /**
    * True only for a hash-named directory whose marker file was modified at or after since and
    * which directly holds a regular file with a vdf extension in any case, such as x.VDF.
    */
   public static boolean isStale(File directory, long since) {
      boolean found = false;
      File marker = new File(directory, ".handed-off");
      String name = directory.getName();
      if (!HASH_PATTERN.matches(name) || !marker.isFile() || marker.lastModified() < since) {
         return false;
      } else {
         File[] files = directory.listFiles();
         if (files != null) {
            int length = files.length;

            for(int i = 0; i < length; ++i) {
               File file = files[i];
               if (file.isFile()) {
                  String fileName = file.getName();
                  String extension = PathUtils.substringAfterLast(fileName, '.', "");
                  if (extension.equalsIgnoreCase("vdf")) {
                     return true;
                  }
               }
            }
         }

         return found;
      }
   }

   /**
    * Starts a worker session for the file, checks that the mounted copy is an exFAT volume in the
    * expected state, then runs action with the session and closes it, returning action's result.
    * Cancellation is checked before the start, before mounting and after action, and the session
    * is killed on every exit.
    */
   public static Object withMountedCopy(Context context, File file, byte[] key, boolean create, Function1 action) throws IOException, InterruptedException {
      throwIfCancelled();
      ScheduledThreadPoolExecutor executor = WorkerClient.scheduler;
      SessionManager manager;
      // The worker gets SessionManager.isJobCancelled as its cancellation probe, and the manager
      // then gets session.kill as its canceller.
      WorkerClient session = WorkerLauncher.start(context, "serve", file, create,
            new MethodRef(0, manager = SessionManager.INSTANCE, SessionManager.class, "isJobCancelled", "isJobCancelled()Z", 0, (byte)13));
      Object result;
      try {
         manager.setCanceller(new WorkerKillRef(0, session, WorkerClient.class, "kill", "kill()V", 0, (byte)12));
         throwIfCancelled();
         VolumeInfo info = session.runCopy(key, "", create, new byte[0], null);
         // When creating, the volume must be new, and when opening, it must already exist; a dirty
         // volume or any file system other than exfat is refused.
         if (!info.fileSystem.equals("exfat") || info.existing == create || info.dirty) {
            throw new IOException("unexpected encrypted copy filesystem");
         }

         result = action.invoke(session);
         throwIfCancelled();
         // On success the session is closed in an orderly way first; the finally block still kills
         // it on every path.
         WorkerClient.closeAndWait(session);
      } finally {
         session.kill();
      }

      return result;
   }

   /**
    * T is inferred as RuntimeException at call sites, so the compiler demands no throws clause
    * while the original exception, checked or not, propagates unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
