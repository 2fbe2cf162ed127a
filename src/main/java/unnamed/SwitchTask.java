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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of 22 actions chosen by the action byte. Each case casts the three stored arguments to
 * its own fixed types, so constructor argument order must match the case that reads them.
 */
public final class SwitchTask implements Supplier {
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
    * Takes its arguments in first, third, second order and stores each under its matching field.
    */
   public SwitchTask(final Object first, final Object third, final Object second, final byte action, final boolean swapped) {
      this.action = action;
      this.firstArg = first;
      this.thirdArg = third;
      this.secondArg = second;
   }

   /**
    * Always builds action 1, which reads the entry, the listener and the dialog-visibility state.
    */
   public SwitchTask(final ProgressListener progressListener, final ShortcutEntry shortcutEntry, final ValueState valueState) {
      this.action = 1;
      this.secondArg = progressListener;
      this.firstArg = shortcutEntry;
      this.thirdArg = valueState;
   }

   /**
    * Always builds action 7, which swaps this host and cursor into the driver for one compose
    * pass.
    */
   public SwitchTask(final CompositionDriver driver, final MeasureHost host, final TableCursor cursor, final ScopeToken token) {
      this.action = 7;
      this.firstArg = driver;
      this.secondArg = host;
      this.thirdArg = cursor;
   }

   /**
    * The activity becomes thirdArg, where the activity-based cases read it.
    */
   public SwitchTask(final MainActivity activity, final Object first, final Object second, final byte action) {
      this.action = action;
      this.thirdArg = activity;
      this.firstArg = first;
      this.secondArg = second;
   }

   @Override
   public final Object run() {
      try {
         byte kind = this.action;
         List list = EmptyResult.LIST;
         int index = 1;
         Object result = null;
         UnitValue unit = UnitValue.INSTANCE;
         Object secondValue = this.secondArg;
         Object firstValue = this.firstArg;
         Object thirdValue = this.thirdArg;
         switch (kind) {
            case 0: {
               ShortcutEntry entry = (ShortcutEntry) firstValue;
               ProgressListener listener = (ProgressListener) secondValue;
               Context context = (MainActivity) thirdValue;
               if (entry != null) {
                  Context applicationContext = context.getApplicationContext();
                  String id = entry.id;
                  // Starts an export only when the listener is ready, no progress is showing and a
                  // session cache exists for the entry id.
                  if (listener.isReady() && listener.getProgress() == null) {
                     Cache cache = TaskExecutor.sessions.find(id);
                     if (cache != null) {
                        // The busy flag lets only one copy run at a time across the app. When it
                        // is already set, a toast is shown and nothing starts.
                        if (!CopyEngine.busy.compareAndSet(false, true)) {
                           Toaster toaster = Toaster.INSTANCE;
                           Toaster.show(applicationContext.getString(R.string.add_files_busy));
                        } else {
                           List files = listener.getPendingFiles();
                           DocumentTree target = (DocumentTree) listener.targetFolder.getValue();
                           // Each run gets a new cancel flag, stored on the listener before the
                           // task starts, so cancelling only reaches this run.
                           AtomicBoolean cancelled = listener.cancelFlag = new AtomicBoolean();
                           int noTarget = target == null ? 1 : 0;
                           // Progress is set before the task is queued, so a repeat request fails
                           // the getProgress() == null check above. The first argument is 1 when
                           // no target folder is chosen.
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
               ShortcutEntry entry = (ShortcutEntry) firstValue;
               ValueState dialogVisible = (ValueState) thirdValue;
               String id = entry.id;
               listener.selectedId.setValue(id);
               listener.message.setValue(null);
               dialogVisible.setValue(Boolean.FALSE);
               return unit;
            }
            case 2: {
               AddProgress progress = (AddProgress) firstValue;
               String message = (String) thirdValue;
               ProgressListener listener = (ProgressListener) secondValue;
               // Goes idle only when neither progress nor a message remains.
               if (progress == null && message == null) {
                  listener.onIdle();
               }
               return unit;
            }
            case 3: {
               PendingCall call = (PendingCall) firstValue;
               CounterOwner owner = (CounterOwner) secondValue;
               CounterHolder holder = (CounterHolder) thirdValue;
               // The call completes before the counter is touched.
               call.complete();
               AtomicInteger counter = (PackedCounter) owner.counter;
               int tag = holder.tag;
               int current;
               // Decrements only while the tag kept in bits 27..30 still matches.
               do {
                  current = counter.get();
               } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
               return unit;
            }
            case 4: {
               CachedMeasureNode node = (CachedMeasureNode) firstValue;
               // A null result from the cached measure makes this action return null.
               Rect2 bounds = CachedMeasureNode.resolveCachedMeasure(node, (NodeCoordinates) secondValue, (BoundsProvider) thirdValue);
               if (bounds != null) {
                  ViewportNode viewport = node.viewport;
                  // A placed size of -1 means no parent has been placed yet.
                  if (PackedValues.isEqual(viewport.placedSize, -1L)) {
                     Checks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                  }
                  // Flips the sign bit of both packed float components, negating the offset.
                  result = bounds.translate(viewport.computeScrollOffset(bounds, viewport.viewportSize(), 0L) ^ 0x8000000080000000L);
               }
               return result;
            }
            case 5: {
               ViewportNode viewport = (ViewportNode) firstValue;
               ValueRef destination = (ValueRef) secondValue;
               ScrollAnimation animation = (ScrollAnimation) thirdValue;
               RequestQueue queue = viewport.requests;
               // Pops requests from the end while their bounds are already in view, treating null
               // bounds as in view, and resumes each one. It stops at the first request still
               // outside the view.
               while (true) {
                  GrowableArray items = queue.items;
                  int size = items.size;
                  if (size == 0) {
                     break;
                  }
                  if (size == 0) {
                     throw new NoSuchElementException("MutableVector is empty.");
                  }
                  size--;
                  Rect2 bounds = (Rect2) ((Request) items.content[size]).bounds.run();
                  if (bounds == null ? false : !ViewportNode.isInView(viewport, bounds, 0L, 0L, 3)) {
                     break;
                  }
                  GrowableArray pending = queue.items;
                  ((Request) pending.removeAt(pending.size - 1)).continuation.resume(unit);
               }
               // Focus tracking ends once the focused bounds are visible.
               if (viewport.trackFocus) {
                  Rect2 focused = (Rect2) viewport.focusedBounds.run();
                  if (focused != null && ViewportNode.isInView(viewport, focused, 0L, 0L, 3)) {
                     viewport.trackFocus = false;
                  }
               }
               // The destination is computed only after the satisfied requests are drained.
               destination.value = viewport.computeDestination(animation, 0L);
               return unit;
            }
            case 6: {
               DocumentTree tree = (DocumentTree) firstValue;
               Context context = (Context) secondValue;
               Retrier retrier = (Retrier) thirdValue;
               Uri treeUri = tree.treeUri;
               String rootId = tree.treeDocumentId;
               Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, rootId);
               Cursor cursor = DocumentTree.queryDocument(context, uri, retrier);
               String rootName;
               try {
                  if (!cursor.moveToFirst()) {
                     throw new IOException("missing root");
                  }
                  DocumentInfo info = DocumentTree.readDocument(cursor);
                  // The root must be exactly one directory row carrying the tree's own document
                  // id.
                  if (!info.id.equals(rootId) || !info.directory || cursor.moveToNext()) {
                     throw new IOException("invalid root");
                  }
                  DocumentTree.checkListingComplete(cursor);
                  rootName = info.name;
               } catch (Throwable error) {
                  // On failure the cursor goes through closeFinally before the error propagates.
                  // On success it is closed after the try.
                  try {
                     throw error;
                  } finally {
                     ResourceCloser.closeFinally(cursor, error);
                  }
               }
               cursor.close();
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
                     recorder.host = host;
                     previousCursor = driver.cursor;
                     previousCounts = driver.groupCounts;
                     previousUpdates = driver.providerUpdates;
                     // Group counts and provider updates are cleared for the nested pass and put
                     // back afterwards on every path.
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
                     // Recording is off during the pass. The previous setting comes back even when
                     // compose throws.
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
               // On the failure path the driver state is restored, then the host, and then the
               // first failure is rethrown.
               try {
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
               // Builds a key index for the visible range, clipped to the item count.
               ItemContent content = (ItemContent) derived.getValue();
               IndexProgression range = (IndexRange) ((StateValue) state.layoutInfo.visibleRange).getValue();
               IndexedStore keyIndex = new IndexedStore();
               IndexedStore intervals = content.intervals;
               int from = range.first;
               if (from < 0) {
                  Checks.throwIllegalState("negative nearestRange.first");
               }
               // Example: visible range 5..20 with 12 items gives to = 11 and 7 keys.
               int to = Math.min(range.last, intervals.count - 1);
               // An empty clipped range yields empty keys and an empty map.
               if (to < from) {
                  ObjectIndexMap empty = IndexMaps.EMPTY;
                  keyIndex.items = empty;
                  keyIndex.keys = new Object[0];
                  keyIndex.count = 0;
               } else {
                  int length = to - from + 1;
                  keyIndex.keys = new Object[length];
                  // count holds the first index, so a key for index i sits at keys[i - from].
                  keyIndex.count = from;
                  ObjectIndexMap map = new ObjectIndexMap(length);
                  GrowableArray vector = (GrowableArray) intervals.items;
                  if (from < 0 || from >= intervals.count) {
                     Checks.throwIndexOutOfBounds(Strings.builder("Index ", from, ", size ").append(intervals.count).toString());
                  }
                  if (to < 0 || to >= intervals.count) {
                     Checks.throwIndexOutOfBounds(Strings.builder("Index ", to, ", size ").append(intervals.count).toString());
                  }
                  if (to < from) {
                     Checks.throwIllegalArgument("toIndex (" + to + ") should be not smaller than fromIndex (" + from + ")");
                  }
                  // Starts at the interval that contains from and walks forward until interval
                  // starts pass to.
                  int position = Intervals.indexOf(from, vector);
                  int start = ((Interval) vector.content[position]).start;
                  while (start <= to) {
                     Interval interval = (Interval) vector.content[position];
                     Function keyFactory = (Function) interval.content.key;
                     int intervalStart = interval.start;
                     // Clips this interval to the range. Example: start 10 and size 5 cover
                     // 10..14, so from 12 and to 20 give 12..14.
                     int current = Math.max(from, intervalStart);
                     int end = Math.min(to, interval.size + intervalStart - 1);
                     if (current <= end) {
                        while (true) {
                           Object key;
                           // The key factory gets the index relative to the interval. A missing
                           // factory or a null key falls back to DefaultKey of the absolute index.
                           if (keyFactory == null || (key = keyFactory.accept(current - intervalStart)) == null) {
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
               return new ItemProvider(state, content, scope, keyIndex);
            }
            case 9: {
               ContentResolver resolver = (ContentResolver) firstValue;
               Uri uri = (Uri) secondValue;
               Retrier retrier = (Retrier) thirdValue;
               // The query can be cancelled through the retrier's signal.
               Cursor cursor = resolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null,
                       retrier.signal);
               if (cursor != null) {
                  try {
                     if (cursor.moveToFirst()) {
                        // A null size column becomes -1.
                        long size = cursor.isNull(1) ? -1L : cursor.getLong(1);
                        String string = cursor.getString(0);
                        String displayName = string == null ? "" : string;
                        Long boxedSize = size;
                        result = new CacheSlot(displayName, boxedSize);
                     }
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } finally {
                        ResourceCloser.closeFinally(cursor, error);
                     }
                  }
                  cursor.close();
                  if (result != null) {
                     return result;
                  }
               }
               // Used when the cursor is null or has no row: empty name and size -1.
               Long unknownSize = -1L;
               result = new CacheSlot("", unknownSize);
               return result;
            }
            case 10: {
               Context context = (Context) firstValue;
               Uri uri = (Uri) secondValue;
               File file = (File) thirdValue;
               FileUtils2 fileUtils = FileUtils2.INSTANCE;
               String name = file.getName();
               // list is still EmptyResult.LIST at this point.
               return FileUtils2.saveAs(context, uri, name, list);
            }
            case 11: {
               AssetFileDescriptor descriptor = (AssetFileDescriptor) firstValue;
               FileInputStream stream = (FileInputStream) secondValue;
               AtomicReference reference = (AtomicReference) thirdValue;
               // The descriptor is released before the stream is closed, and the reference is
               // cleared only after both.
               ParcelFileDescriptor parcelFileDescriptor = descriptor.getParcelFileDescriptor();
               FileUtils.releaseDescriptor(parcelFileDescriptor);
               stream.close();
               reference.set(null);
               return unit;
            }
            case 12: {
               Holder holder = (Holder) firstValue;
               Context context = (Context) secondValue;
               Uri uri = (Uri) thirdValue;
               int marker = MainActivity.INIT_MARKER;
               LibraryManager manager = LibraryManager.INSTANCE;
               // The library must be ready before its directory is resolved.
               manager.ensureReady();
               String name = FileUtils.randomName();
               LibraryIndexFiles indexFiles = LibraryIndexFiles.INSTANCE;
               File folder = LibraryIndexFiles.directoryFor(LibraryManager.libraryDir(context, false), name);
               String partName = name.concat(".vdf.part");
               File partFile = new File(folder, partName);
               try {
                  // 448 is octal 0700: owner-only access.
                  Os.mkdir(folder.getPath(), 448);
               } catch (ErrnoException error) {
                  // A full disk becomes a user-visible error. Any other errno is rethrown as is.
                  if (error.errno == OsConstants.ENOSPC) {
                     Object[] formatArgs = new Object[0];
                     throw new UserVisibleException(R.string.import_no_space, formatArgs);
                  }
                  throw error;
               }
               ImportedVolume volume;
               try {
                  volume = (ImportedVolume) manager.importVolume(context, uri, false, new FileWriterTask(context, partFile, folder, (byte) 1));
               } catch (Exception error) {
                  // The partial file is removed on any import failure before the error is mapped
                  // or rethrown.
                  LibraryManager.deleteRecursively(partFile);
                  if (error instanceof ErrnoException && ((ErrnoException) error).errno == OsConstants.ENOSPC) {
                     Object[] formatArgs = new Object[0];
                     throw new UserVisibleException(R.string.import_no_space, formatArgs);
                  }
                  throw error;
               }
               // The volume is stored only after a successful import.
               holder.value = volume;
               return unit;
            }
            case 13: {
               MainActivity activity = (MainActivity) thirdValue;
               Message request = (Message) firstValue;
               Supplier launch = (Supplier) secondValue;
               int marker = MainActivity.INIT_MARKER;
               // The request is recorded before launching. It is cleared again when no activity
               // handles the launch, so no stale request stays behind.
               activity.pickerState().pendingRequest = request;
               try {
                  launch.run();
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
               LibraryManager manager = LibraryManager.INSTANCE;
               String label = params.label;
               // The label is checked before anything is written.
               if (!LibraryManager.isLabelAllowed(label, null)) {
                  Object[] formatArgs = new Object[0];
                  throw new UserVisibleException(R.string.label_refused, formatArgs);
               }
               manager.ensureReady();
               File folder = LibraryManager.libraryDir(context, false);
               String name = FileUtils.randomName();
               String partName = name.concat(".vdf.part");
               File partFile = new File(folder, partName);
               try {
                  String tempName = name.concat(".part");
                  LibraryManager.writeVolume(context, params, new File(folder, tempName), partFile, secret, 32);
                  // An unconfirmed publication is an error even though the volume was written.
                  if (!manager.publish(context, partFile, LibraryManager.entryName(name, label, false), PublishOnStart.INSTANCE, PublishOnDone.INSTANCE).confirmed) {
                     Object[] formatArgs = new Object[0];
                     throw new UserVisibleException(R.string.library_publication_unconfirmed, formatArgs);
                  }
               } finally {
                  // The partial file is deleted on every path, success included.
                  partFile.delete();
               }
               return unit;
            }
            case 15: {
               LogMarker logMarker = (LogMarker) firstValue;
               LogBuffer buffer = (LogBuffer) secondValue;
               LogSource source = (LogSource) thirdValue;
               if (logMarker != null) {
                  // Trims the buffer up to the marker, measured from the buffer offset.
                  buffer.trim(buffer.indexOf(logMarker) - buffer.offset);
               }
               List lines = Lists.entriesOf(buffer, null, buffer.offset, null);
               LogLine lastLine = (LogLine) ListUtils.lastOrNull(lines);
               Integer groupId;
               if (lastLine != null) {
                  groupId = lastLine.groupId;
               } else {
                  groupId = null;
               }
               List extra = source.linesFor(groupId);
               // With a known group and extra lines, the first extra line is replaced by a LogLine
               // holding only its id and the group. Example: [a, b, c] becomes [LogLine(a.id,
               // null, g), b, c].
               if (groupId != null && !extra.isEmpty()) {
                  LogLine head = (LogLine) ListUtils.first(extra);
                  int rest = extra.size() - 1;
                  if (rest > 0) {
                     if (rest == 1) {
                        list = Lists.listOf(ListUtils.last(extra));
                     } else {
                        ArrayList tail = new ArrayList<>(rest);
                        list = tail;
                        if (extra instanceof RandomAccess) {
                           int size = extra.size();
                           // index starts at 1, which skips the replaced head.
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
                  extra = ListUtils.plus(Lists.listOf(new LogLine(headId, null, groupId)), list);
               }
               // Without a group id, the extra lines are appended unchanged.
               ArrayList combined = ListUtils.plus(lines, extra);
               boolean hasMore = source.hasMore();
               return new LogPage(combined, hasMore);
            }
            case 16: {
               Supplier before = (Supplier) firstValue;
               MainActivity activity = (MainActivity) thirdValue;
               ShortcutEvent event = (ShortcutEvent) secondValue;
               // The caller-supplied step runs before the follow-up is posted.
               before.run();
               ShortcutEntry entry = event.entry;
               MainActivity.post(activity, new ActivityTask(activity, entry, (byte) 1));
               return unit;
            }
            case 17: {
               Context context = (MainActivity) thirdValue;
               ShortcutEntry entry = (ShortcutEntry) firstValue;
               IntValueState choice = (IntValueState) secondValue;
               // Clears the current toast before the choice is applied on the executor.
               Toaster.INSTANCE.setCurrent(null);
               int selected = choice.intValue();
               Context applicationContext = context.getApplicationContext();
               TaskExecutor.executor.execute(new ApplyTask(applicationContext, entry, selected));
               return unit;
            }
            case 18: {
               Context context = (MainActivity) thirdValue;
               RenameEvent event = (RenameEvent) firstValue;
               ObservableValue state = (ValueState) secondValue;
               ShortcutEntry entry = event.entry;
               String value = (String) state.getValue();
               Context applicationContext = context.getApplicationContext();
               // Uses the text value at the moment of the click.
               TaskExecutor.executor.execute(new EntryTask(applicationContext, entry, value, (byte) 6));
               return unit;
            }
            case 19: {
               CacheSlot slot = (CacheSlot) firstValue;
               ValueState selection = (ValueState) secondValue;
               ValueState dialogVisible = (ValueState) thirdValue;
               selection.setValue(slot);
               dialogVisible.setValue(Boolean.FALSE);
               return unit;
            }
            case 20: {
               Function firstSink = (Function) firstValue;
               Function secondSink = (Function) secondValue;
               ValueState generated = (ValueState) thirdValue;
               Holder sharedHolder = FileUtils.sharedHolder;
               // Maps 0..19 through the char mapper and joins the results into one string. Both
               // sinks get the same text.
               String text = ListUtils.joinToString(Ranges.until(0, 20), "", null, null, new CharMapper((byte) 3), 30);
               firstSink.accept(text);
               secondSink.accept(text);
               generated.setValue(Boolean.TRUE);
               return unit;
            }
            default: {
               MainActivity activity = (MainActivity) thirdValue;
               DialogKind dialog = (DialogKind) firstValue;
               ((ValueState) secondValue).setValue("");
               // The toast is cleared only while the activity still shows this dialog.
               if (activity.currentDialog() == dialog) {
                  Toaster.INSTANCE.setCurrent(null);
               }
               return unit;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
