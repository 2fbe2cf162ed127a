/*
 * Bundles up to three captured objects with a byte action code into one Function0, and invoke
 * picks a job by that code. The jobs range from starting a file export, reading a document root
 * name or a file's name and size, and importing or creating a library container, to running one
 * composition pass on swapped state, building a lazy-list key index, settling scroll requests,
 * assembling a log page and updating dialog state. Each branch casts firstArg, secondArg and
 * thirdArg to the types it expects, so the constructor and argument order used must match the
 * code. Most branches return Unit; the others return a computed value or null. Any throwable,
 * checked ones included, leaves through sneakyThrow unchanged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class SwitchTask implements Function0 {
   /**
    * Selects the branch of invoke; codes 0 to 20 have their own branch and any other code runs the
    * default one.
    */
   public final byte action;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   public SwitchTask(final Object first, final Object second, final Object third, final byte action) {
      this.action = action;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = third;
   }

   /**
    * The third field is taken before the second here, so callers pass arguments in first, third,
    * second order.
    */
   public SwitchTask(final Object first, final Object third, final Object second, final byte action, final boolean swapped) {
      this.action = action;
      this.firstArg = first;
      this.thirdArg = third;
      this.secondArg = second;
   }

   /**
    * Fixes action 1, whose branch reads the entry from firstArg, the listener from secondArg and
    * the dialog state from thirdArg.
    */
   public SwitchTask(final ProgressListener progressListener, final ArchiveInfo shortcutEntry, final MutableState valueState) {
      this.action = 1;
      this.secondArg = progressListener;
      this.firstArg = shortcutEntry;
      this.thirdArg = valueState;
   }

   /**
    * Fixes action 7, the composition pass, with driver, host and cursor in the fields where that
    * branch reads them.
    */
   public SwitchTask(final CompositionDriver driver, final MeasureHost host, final TableCursor cursor, final ScopeToken token) {
      this.action = 7;
      this.firstArg = driver;
      this.secondArg = host;
      this.thirdArg = cursor;
   }

   /**
    * The activity is stored in thirdArg, which is where branches 0, 13, 16, 17, 18 and the default
    * branch cast it back.
    */
   public SwitchTask(final MainActivity activity, final Object first, final Object second, final byte action) {
      this.action = action;
      this.thirdArg = activity;
      this.firstArg = first;
      this.secondArg = second;
   }

   @Override
   public final Object invoke() {
      try {
         byte kind = this.action;
         // The empty list is passed to createDocument in case 10, and in case 15 it stays the tail
         // when the extra lines hold just one element.
         List list = Collections.EMPTY_LIST;
         // Starts at 1 so that case 15 copies the extra lines from the second element on.
         int index = 1;
         // Stays null when case 4 finds no bounds, and when case 9's cursor yields no row.
         Object result = null;
         Unit unit = Unit.INSTANCE;
         Object secondValue = this.secondArg;
         Object firstValue = this.firstArg;
         Object thirdValue = this.thirdArg;
         switch (kind) {
            case 0: {
               ArchiveInfo entry = (ArchiveInfo) firstValue;
               ProgressListener listener = (ProgressListener) secondValue;
               Context context = (MainActivity) thirdValue;
               // An export starts only when an entry is given, the listener is ready with no
               // progress, a volume handle exists for the entry id and the busy flag can be
               // claimed.
               if (entry != null) {
                  Context applicationContext = context.getApplicationContext();
                  String id = entry.id;
                  if (listener.isReady() && listener.getProgress() == null) {
                     DestinationPicker cache = SessionManager.INSTANCE.getVolumeHandle(id);
                     if (cache != null) {
                        // The compare-and-set lets only one caller flip the busy flag from false
                        // to true; a caller that finds it already set gets the busy toast instead.
                        if (!CopyEngine.busy.compareAndSet(false, true)) {
                           Toaster toaster = Toaster.INSTANCE;
                           Toaster.show(applicationContext.getString(R.string.add_files_busy));
                        } else {
                           List files = listener.getPendingFiles();
                           DocumentTree target = (DocumentTree) listener.targetFolder.getValue();
                           // The same new cancel flag is stored on the listener and handed to the
                           // export task, so both see one shared flag for this run.
                           AtomicBoolean cancelled = listener.cancelFlag = new AtomicBoolean();
                           int noTarget = target == null ? 1 : 0;
                           // Progress is set before the task is queued, so a repeat invoke fails
                           // the getProgress() == null check and starts nothing; noTarget is 1
                           // when no target folder is chosen.
                           listener.setProgress(new AddProgress(noTarget, 0L, 0L, 0, 14));
                           listener.executor.execute(new ExportTask(listener, applicationContext, target, files, cache, cancelled));
                        }
                     }
                  }
               }
               return unit;
            }
            case 1: {
               ProgressListener listener = (ProgressListener) secondValue;
               ArchiveInfo entry = (ArchiveInfo) firstValue;
               MutableState dialogVisible = (MutableState) thirdValue;
               String id = entry.id;
               // Selects the entry by id, clears any message and hides the dialog.
               listener.selectedId.setValue(id);
               listener.message.setValue(null);
               dialogVisible.setValue(Boolean.FALSE);
               return unit;
            }
            case 2: {
               AddProgress progress = (AddProgress) firstValue;
               String message = (String) thirdValue;
               ProgressListener listener = (ProgressListener) secondValue;
               // onIdle runs only when both the progress and the message are null.
               if (progress == null && message == null) {
                  listener.onIdle();
               }
               return unit;
            }
            case 3: {
               PendingCall call = (PendingCall) firstValue;
               CounterOwner owner = (CounterOwner) secondValue;
               Ref.IntRef holder = (Ref.IntRef) thirdValue;
               // The call is completed before the counter changes.
               call.complete();
               AtomicInteger counter = (AtomicInteger) owner.counter;
               int tag = holder.element;
               int current;
               // Decrements only while the tag kept in bits 27..30 still matches.
               do {
                  // Example: with tag 5, a counter of (5 << 27) + 3 becomes (5 << 27) + 2, while
                  // under tag 4 the same value is written back unchanged; the loop retries
                  // whenever another thread changes the counter between get and compareAndSet.
                  current = counter.get();
               } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
               return unit;
            }
            case 4: {
               CachedMeasureNode node = (CachedMeasureNode) firstValue;
               Rect2 bounds = CachedMeasureNode.resolveCachedMeasure(node, (NodeCoordinates) secondValue, (BoundsProvider) thirdValue);
               // With no resolved bounds the branch returns null.
               if (bounds != null) {
                  ViewportNode viewport = node.viewport;
                  // A placedSize of -1 marks a viewport not yet placed, which is reported as an
                  // illegal state before any offset is computed.
                  if (PackedValues.areEqual(viewport.placedSize, -1L)) {
                     Checks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                  }
                  // Flips the sign bit of both packed float components, negating the offset.
                  result = bounds.translatePacked(viewport.computeScrollOffset(bounds, viewport.viewportSize(), 0L) ^ 0x8000000080000000L);
               }
               return result;
            }
            case 5: {
               ViewportNode viewport = (ViewportNode) firstValue;
               ValueRef destination = (ValueRef) secondValue;
               ScrollAnimation animation = (ScrollAnimation) thirdValue;
               RequestQueue queue = viewport.requests;
               // Requests are taken from the end of the queue while their bounds are null or
               // already in view, and each one is resumed with Unit; the first request still out
               // of view stops the loop.
               while (true) {
                  MutableNodeList items = queue.items;
                  int size = items.size;
                  if (size == 0) {
                     break;
                  }
                  if (size == 0) {
                     throw new NoSuchElementException("MutableVector is empty.");
                  }
                  size--;
                  Rect2 bounds = (Rect2) ((ViewRequest) items.content[size]).currentBounds.invoke();
                  if (bounds == null ? false : !ViewportNode.isInView(viewport, bounds, 0L, 0L, 3)) {
                     break;
                  }
                  MutableNodeList pending = queue.items;
                  ((ViewRequest) pending.removeAt(pending.size - 1)).continuation.resume(unit);
               }
               // Focus tracking is switched off once the focused bounds are in view.
               if (viewport.trackFocus) {
                  Rect2 focused = (Rect2) viewport.focusedBounds.invoke();
                  if (focused != null && ViewportNode.isInView(viewport, focused, 0L, 0L, 3)) {
                     viewport.trackFocus = false;
                  }
               }
               // The destination is computed after the queue is settled, so resumed requests no
               // longer take part.
               destination.value = viewport.computeDestination(animation, 0L);
               return unit;
            }
            case 6: {
               DocumentTree tree = (DocumentTree) firstValue;
               Context context = (Context) secondValue;
               Retrier retrier = (Retrier) thirdValue;
               Uri treeUri = tree.treeUri;
               String rootId = tree.treeDocumentId;
               // The tree's root document Uri is built from the tree Uri and its root document id.
               Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, rootId);
               Cursor cursor = DocumentTree.queryDocument(context, uri, retrier);
               String rootName;
               try {
                  if (!cursor.moveToFirst()) {
                     throw new IOException("missing root");
                  }
                  SourceEntry info = DocumentTree.readDocument(cursor);
                  // The root must be exactly one row, a directory whose id equals the tree's root
                  // id; anything else is an IOException.
                  if (!info.id.equals(rootId) || !info.directory || cursor.moveToNext()) {
                     throw new IOException("invalid root");
                  }
                  DocumentTree.checkListingComplete(cursor);
                  rootName = info.name;
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     // On failure the cursor is closed with the error attached before it
                     // propagates; on success it is closed just below.
                     CloseableKt.closeFinally(cursor, error);
                  }
               }
               cursor.close();
               // Returns the root document's display name.
               return rootName;
            }
            case 7: {
               CompositionDriver driver = (CompositionDriver) firstValue;
               MeasureHost host = (MeasureHost) secondValue;
               TableCursor cursor = (TableCursor) thirdValue;
               OperationRecorder recorder = driver.recorder;
               MeasureHost previousHost = recorder.host;
               TableCursor previousCursor;
               int[] previousCounts;
               IntMap previousUpdates;
               Throwable failure;
               Throwable finalFailure;
               // Swaps in the given host and cursor for one pass and restores them on every path.
               restore: {
                  boolean wasEnabled;
                  try {
                     // The recorder's host is swapped first, so every path below, failing or not,
                     // restores previousHost last.
                     recorder.host = host;
                     previousCursor = driver.cursor;
                     previousCounts = driver.groupCounts;
                     previousUpdates = driver.providerUpdates;
                     // Group counts and provider updates are saved and then nulled, so the pass
                     // starts without them and gets them back afterwards.
                     driver.groupCounts = null;
                     driver.providerUpdates = null;
                     try {
                        driver.cursor = cursor;
                        wasEnabled = recorder.enabled;
                     } catch (Throwable error) {
                        failure = error;
                        break restore;
                     }
                  } catch (Throwable error) {
                     finalFailure = error;
                     recorder.host = previousHost;
                     throw finalFailure;
                  }
                  try {
                     // Recording is off only during compose; its earlier setting comes back even
                     // when compose throws.
                     recorder.enabled = false;
                     driver.compose(null, null);
                  } catch (Throwable error) {
                     try {
                        recorder.enabled = wasEnabled;
                        throw error;
                     } catch (Throwable nested) {
                        failure = nested;
                        break restore;
                     }
                  }
                  try {
                     recorder.enabled = wasEnabled;
                  } catch (Throwable error) {
                     failure = error;
                     break restore;
                  }
                  try {
                     // On success the cursor, counts and updates are restored before the host.
                     driver.cursor = previousCursor;
                     driver.groupCounts = previousCounts;
                     driver.providerUpdates = previousUpdates;
                  } catch (Throwable error) {
                     finalFailure = error;
                     recorder.host = previousHost;
                     throw finalFailure;
                  }
                  recorder.host = previousHost;
                  return unit;
               }
               try {
                  // On failure the same state is restored and the original failure rethrown; an
                  // error thrown while restoring replaces it, and the host is still reset first.
                  driver.cursor = previousCursor;
                  driver.groupCounts = previousCounts;
                  driver.providerUpdates = previousUpdates;
                  throw failure;
               } catch (Throwable error) {
                  finalFailure = error;
               }
               recorder.host = previousHost;
               throw finalFailure;
            }
            case 8: {
               DerivedValue derived = (DerivedValue) firstValue;
               LazyState state = (LazyState) secondValue;
               ItemScope scope = (ItemScope) thirdValue;
               ItemContent content = (ItemContent) derived.getValue();
               // Keys are built only for the visible range, clamped to the item count.
               IntProgression range = (IntRange) ((StateValue) state.layoutInfo.visibleRange).getValue();
               IndexedStore keyIndex = new IndexedStore();
               IndexedStore intervals = content.intervals;
               int from = range.getFirst();
               if (from < 0) {
                  Checks.throwIllegalState("negative nearestRange.first");
               }
               // Example: a range 3..10 with 8 items gives to = 7, length 5, and keys[0..4]
               // holding the keys of items 3..7.
               int to = Math.min(range.getLast(), intervals.count - 1);
               // When the clamped range is empty, the index gets the empty map, no keys and a
               // count of 0.
               if (to < from) {
                  ObjectIndexMap empty = IndexMaps.EMPTY;
                  keyIndex.items = empty;
                  keyIndex.keys = new Object[0];
                  keyIndex.count = 0;
               } else {
                  int length = to - from + 1;
                  keyIndex.keys = new Object[length];
                  // Here count holds the range start, used below as the offset into keys.
                  keyIndex.count = from;
                  ObjectIndexMap map = new ObjectIndexMap(length);
                  MutableNodeList vector = (MutableNodeList) intervals.items;
                  if (from < 0 || from >= intervals.count) {
                     Checks.throwIndexOutOfBounds(Strings.builder("Index ", from, ", size ").append(intervals.count).toString());
                  }
                  if (to < 0 || to >= intervals.count) {
                     Checks.throwIndexOutOfBounds(Strings.builder("Index ", to, ", size ").append(intervals.count).toString());
                  }
                  if (to < from) {
                     Checks.throwIllegalArgument("toIndex (" + to + ") should be not smaller than fromIndex (" + from + ")");
                  }
                  // The walk begins at the interval that contains from and moves through the
                  // following intervals until their starts pass to.
                  int position = Intervals.indexOf(from, vector);
                  int start = ((LazyInterval) vector.content[position]).start;
                  while (start <= to) {
                     LazyInterval interval = (LazyInterval) vector.content[position];
                     Function1 keyFactory = (Function1) interval.content.key;
                     int intervalStart = interval.start;
                     int current = Math.max(from, intervalStart);
                     // The overlap of an interval with the range: an interval starting at 5 with
                     // size 4 covers 5..8, so with from 3 and to 7 it yields items 5 to 7.
                     int end = Math.min(to, interval.size + intervalStart - 1);
                     if (current <= end) {
                        while (true) {
                           Object key;
                           // The key factory gets the item's index within its interval; a missing
                           // factory or a null key falls back to a DefaultKey of the global index.
                           if (keyFactory == null || (key = keyFactory.invoke(current - intervalStart)) == null) {
                              key = new DefaultKey(current);
                           }
                           map.put(current, key);
                           ((Object[]) keyIndex.keys)[current - keyIndex.count] = key;
                           if (current == end) {
                              break;
                           }
                           current++;
                        }
                     }
                     start += interval.size;
                     position++;
                  }
                  keyIndex.items = map;
               }
               // Returns a provider built from the state, the content, the item scope and the new
               // key index.
               return new ItemProvider(state, content, scope, keyIndex);
            }
            case 9: {
               ContentResolver resolver = (ContentResolver) firstValue;
               Uri uri = (Uri) secondValue;
               Retrier retrier = (Retrier) thirdValue;
               // Only the display name and size columns are asked for, with the retrier's signal
               // passed as the query's cancellation signal.
               Cursor cursor = resolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null,
                       retrier.signal);
               if (cursor != null) {
                  try {
                     if (cursor.moveToFirst()) {
                        // A null size column gives -1 and a null name gives an empty string.
                        long size = cursor.isNull(1) ? -1L : cursor.getLong(1);
                        String string = cursor.getString(0);
                        String displayName = string == null ? "" : string;
                        Long boxedSize = size;
                        result = new Pair(displayName, boxedSize);
                     }
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } finally {
                        // On failure the cursor is closed with the error attached before it
                        // propagates.
                        CloseableKt.closeFinally(cursor, error);
                     }
                  }
                  cursor.close();
                  if (result != null) {
                     return result;
                  }
               }
               // With no cursor or no row, the result is an empty name and size -1.
               Long unknownSize = -1L;
               result = new Pair("", unknownSize);
               return result;
            }
            case 10: {
               Context context = (Context) firstValue;
               Uri uri = (Uri) secondValue;
               File file = (File) thirdValue;
               FileUtils2 fileUtils = FileUtils2.INSTANCE;
               String name = file.getName();
               // The new document takes the file's name and gets the empty list as its last
               // argument.
               return FileUtils2.createDocument(context, uri, name, list);
            }
            case 11: {
               AssetFileDescriptor descriptor = (AssetFileDescriptor) firstValue;
               FileInputStream stream = (FileInputStream) secondValue;
               AtomicReference reference = (AtomicReference) thirdValue;
               ParcelFileDescriptor parcelFileDescriptor = descriptor.getParcelFileDescriptor();
               // The descriptor is checked first; if the check throws, the stream is not closed
               // and the reference keeps its value.
               FileUtils.checkDescriptor(parcelFileDescriptor);
               stream.close();
               reference.set(null);
               return unit;
            }
            case 12: {
               Ref.ObjectRef holder = (Ref.ObjectRef) firstValue;
               Context context = (Context) secondValue;
               Uri uri = (Uri) thirdValue;
               int marker = MainActivity.INIT_MARKER;
               LibraryManager manager = LibraryManager.instance;
               // Capacity is checked before any name is picked or folder created.
               manager.checkCapacity();
               String name = FileUtils.randomName();
               LibraryIndexFiles indexFiles = LibraryIndexFiles.instance;
               // A random name gives the import its own folder under the container directory, and
               // its partial file inside it.
               File folder = LibraryIndexFiles.copyFileFor(LibraryManager.getContainerDir(context, false), name);
               String partName = name.concat(".vdf.part");
               File partFile = new File(folder, partName);
               try {
                  // 448 is octal 0700: owner-only access.
                  Os.mkdir(folder.getPath(), 448);
               } catch (ErrnoException error) {
                  // Running out of space becomes a user-visible message; any other errno is
                  // rethrown as is.
                  if (error.errno == OsConstants.ENOSPC) {
                     Object[] formatArgs = new Object[0];
                     throw new UserVisibleException(R.string.import_no_space, formatArgs);
                  }
                  throw error;
               }
               ImportedFile volume;
               try {
                  // The writer task writes the imported data into the partial file inside the new
                  // folder.
                  volume = (ImportedFile) manager.importFromUri(context, uri, false, new FileWriterTask(context, partFile, folder, (byte) 1)::invoke);
               } catch (Exception error) {
                  // The import's folder, with the partial file, is removed on any import failure
                  // before the error is mapped or rethrown.
                  FilesKt.deleteRecursively(folder);
                  // Out-of-space errors become the same user-visible message as above; all other
                  // failures are rethrown after the folder is removed.
                  if (error instanceof ErrnoException && ((ErrnoException) error).errno == OsConstants.ENOSPC) {
                     Object[] formatArgs = new Object[0];
                     throw new UserVisibleException(R.string.import_no_space, formatArgs);
                  }
                  throw error;
               }
               // The imported volume is handed back through the holder.
               holder.element = volume;
               return unit;
            }
            case 13: {
               MainActivity activity = (MainActivity) thirdValue;
               PickerTarget request = (PickerTarget) firstValue;
               Function0 launch = (Function0) secondValue;
               int marker = MainActivity.INIT_MARKER;
               // The pending request is set before launching and cleared again if no activity
               // handles the launch, so a failed launch leaves no request pending.
               activity.pickerState().pendingRequest = request;
               try {
                  launch.invoke();
                  return unit;
               } catch (ActivityNotFoundException error) {
                  activity.pickerState().pendingRequest = null;
                  throw error;
               }
            }
            case 14: {
               Context context = (Context) firstValue;
               VolumeParams params = (VolumeParams) secondValue;
               byte[] secret = (byte[]) thirdValue;
               int marker = MainActivity.INIT_MARKER;
               LibraryManager manager = LibraryManager.instance;
               String label = params.label;
               // A label that is already taken is refused with a user-visible message before any
               // work starts.
               if (!LibraryManager.isNameAvailable(label, null)) {
                  Object[] formatArgs = new Object[0];
                  throw new UserVisibleException(R.string.label_refused, formatArgs);
               }
               manager.checkCapacity();
               File folder = LibraryManager.getContainerDir(context, false);
               String name = FileUtils.randomName();
               String partName = name.concat(".vdf.part");
               File partFile = new File(folder, partName);
               try {
                  String tempName = name.concat(".part");
                  // The container is written to the partial file, using a sibling file ending in
                  // .part as temporary storage.
                  LibraryManager.createContainer(context, params, new File(folder, tempName), partFile, secret, 32);
                  // A publication that does not report success becomes a user-visible error.
                  if (!manager.publishContainer(context, partFile, LibraryManager.newContainerEntry(name, label, false), SyncDirectoryFunction.syncDirectory, SyncDirectoryReference.SYNC_DIRECTORY).success) {
                     Object[] formatArgs = new Object[0];
                     throw new UserVisibleException(R.string.library_publication_unconfirmed, formatArgs);
                  }
               } finally {
                  // The partial file is deleted whether creation and publication succeed or fail.
                  partFile.delete();
               }
               return unit;
            }
            case 15: {
               LogMarker logMarker = (LogMarker) firstValue;
               LogBuffer buffer = (LogBuffer) secondValue;
               LogSource source = (LogSource) thirdValue;
               if (logMarker != null) {
                  // When a marker is given, the buffer is trimmed by the marker's position counted
                  // from the buffer offset.
                  buffer.trim(buffer.indexOf(logMarker) - buffer.offset);
               }
               List lines = Lists.entriesOf(buffer, null, buffer.offset, null);
               LogLine lastLine = (LogLine) CollectionsKt.lastOrNull(lines);
               Integer groupId;
               if (lastLine != null) {
                  // The group of the last buffered line decides which extra lines the source
                  // supplies; with no lines the group is null.
                  groupId = lastLine.groupId;
               } else {
                  groupId = null;
               }
               List extra = source.linesFor(groupId);
               // Example: extra lines [a, b, c] in group g become [LogLine(a.id, null, g), b, c],
               // a single line [a] becomes [LogLine(a.id, null, g)], and with a null group or no
               // extra lines nothing is rewritten.
               if (groupId != null && !extra.isEmpty()) {
                  LogLine head = (LogLine) CollectionsKt.first(extra);
                  int rest = extra.size() - 1;
                  if (rest > 0) {
                     if (rest == 1) {
                        // Two extra lines leave one for the tail, taken as the last element.
                        list = CollectionsKt.listOf(CollectionsKt.last(extra));
                     } else {
                        ArrayList tail = new ArrayList<>(rest);
                        list = tail;
                        // Random-access lists are copied by index from position 1; others go
                        // through an iterator that starts at the second element.
                        if (extra instanceof RandomAccess) {
                           int size = extra.size();
                           for (; index < size; index++) {
                              tail.add(extra.get(index));
                           }
                        } else {
                           Iterator iterator = extra.listIterator(1);
                           while (iterator.hasNext()) {
                              tail.add(iterator.next());
                           }
                        }
                     }
                  }
                  int headId = head.id;
                  extra = CollectionsKt.plus(CollectionsKt.listOf(new LogLine(headId, null, groupId)), list);
               }
               // The page holds the buffered lines followed by the extra lines, and says whether
               // the source has more.
               List combined = CollectionsKt.plus(lines, extra);
               boolean hasMore = source.hasMore();
               return new LogPage(combined, hasMore);
            }
            case 16: {
               Function0 before = (Function0) firstValue;
               MainActivity activity = (MainActivity) thirdValue;
               ShortcutEvent event = (ShortcutEvent) secondValue;
               // The supplied action runs before the activity task for the event's entry is
               // posted.
               before.invoke();
               ArchiveInfo entry = event.entry;
               MainActivity.post(activity, new ActivityTask(activity, entry, (byte) 1));
               return unit;
            }
            case 17: {
               Context context = (MainActivity) thirdValue;
               ArchiveInfo entry = (ArchiveInfo) firstValue;
               MutableState choice = (MutableState) secondValue;
               // The toaster's current value is cleared before the chosen option is read and
               // applied.
               Toaster.INSTANCE.setCurrent(null);
               int selected = ((Number) choice.getValue()).intValue();
               Context applicationContext = context.getApplicationContext();
               // The apply task runs on the session executor with the application context and the
               // selected index.
               SessionManager.executor.execute(new ApplyTask(applicationContext, entry, selected));
               return unit;
            }
            case 18: {
               Context context = (MainActivity) thirdValue;
               RenameAction event = (RenameAction) firstValue;
               MutableState state = (MutableState) secondValue;
               ArchiveInfo entry = event.entry;
               String value = (String) state.getValue();
               Context applicationContext = context.getApplicationContext();
               // The rename runs on the session executor with the entry and the text currently
               // held in the state.
               SessionManager.executor.execute(new TaskRunnable(applicationContext, entry, value, (byte) 6));
               return unit;
            }
            case 19: {
               Pair slot = (Pair) firstValue;
               MutableState selection = (MutableState) secondValue;
               MutableState dialogVisible = (MutableState) thirdValue;
               // Stores the chosen slot and hides the dialog.
               selection.setValue(slot);
               dialogVisible.setValue(Boolean.FALSE);
               return unit;
            }
            case 20: {
               Function1 firstSink = (Function1) firstValue;
               Function1 secondSink = (Function1) secondValue;
               MutableState generated = (MutableState) thirdValue;
               SecureRandom sharedHolder = FileUtils.secureRandom;
               // Maps the indices 0 until 20 with the mapper and joins the results with no
               // separator; a limit of -1 keeps every element.
               String text = CollectionsKt.joinToString(RangesKt.until(0, 20), "", "", "", -1, "...", new CharMapper((byte) 3));
               // Both sinks receive the same text, and the generated flag is set only after both
               // calls return.
               firstSink.invoke(text);
               secondSink.invoke(text);
               generated.setValue(Boolean.TRUE);
               return unit;
            }
            default: {
               MainActivity activity = (MainActivity) thirdValue;
               Object dialog = firstValue;
               ((MutableState) secondValue).setValue("");
               if (activity.currentDialog() == dialog) {
                  Toaster.INSTANCE.setCurrent(null);
               }
               return unit;
            }
         }
      } catch (Throwable error) {
         // Every throwable, checked or not, is rethrown as the same object.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable propagates as is and the declared
      // RuntimeException is never returned.
      throw (T) thrown;
   }
}
