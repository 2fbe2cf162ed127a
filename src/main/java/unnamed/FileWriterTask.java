/*
 * Packs six unrelated three-argument actions into one class, picked by the variant byte and fed by
 * three objects captured at construction plus three passed to invoke. Variants 0, 3, 4 and the
 * default are composable bodies: they read a Composer and a flag int, skip their work when
 * shouldExecute returns false, and keep click lambdas in composer slots so the same object is
 * reused until a compared input changes. Variant 2 writes one chunk to a file, guarding free space
 * and checking volume headers once the header area is filled. Variant 1 imports a whole stream
 * into a file.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref;

public final class FileWriterTask implements ComposableFunction3
{
    /**
     * Selects the branch of invoke; any value outside 0 to 4 runs the default composable branch.
     */
    public final byte variant;
    /**
     * The three captured objects hold different types per variant and are cast inside each branch,
     * so a mismatched construction only fails, with ClassCastException, when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    
    public FileWriterTask(final Object first, final Object second, final Object third, final byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    /**
     * The arguments change meaning per variant too: the composable branches ignore firstArg and
     * read a Composer and an int of flags, variant 2 reads an offset, a buffer and a byte count,
     * and variant 1 reads a label, an expected size and an input stream.
     */
    @Override
    public final Object invoke(final Object firstArg, final Object secondArg, final Object thirdArg) {
        try {
            switch (this.variant) {
                default: {
                    final MainActivity mainActivity = (MainActivity)this.first;
                    final FlagState screenState = (FlagState)this.second;
                    final String s = (String)this.third;
                    final Composer composer = (Composer)secondArg;
                    final int intValue = (Integer)thirdArg;
                    // The second argument is false only when bit 0x10 is set and bit 0x1 is clear:
                    // flags 0x10 give 0x10, so false, while 0x11 or 0x0 give true. When
                    // shouldExecute returns false the branch calls skipToGroupEnd instead of
                    // emitting anything.
                    if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                        final boolean changed = composer.changedInstance(mainActivity);
                        Object cached = composer.cachedValue();
                        // The ActivityAction is rebuilt only when mainActivity is a different
                        // instance or the slot still holds the empty sentinel; otherwise the
                        // cached object is passed again.
                        if (changed || cached == SnapshotDefault.EMPTY) {
                            cached = new ActivityAction(mainActivity, (byte)22);
                            composer.updateCachedValue(cached);
                        }
                        EntryMapper.iconButton((Function0)cached, null, false, null, null, null, null, CamMatrices.composableLambda(1804280291, new ComposableContent(s, (byte)2), composer), composer, 805306368, 510);
                        // Each branch opens and closes its own keyed group, so the
                        // DefaultLocalProvider slot exists only while withExtras is false.
                        if (!screenState.withExtras) {
                            composer.startGroup(228697473);
                            cached = composer.cachedValue();
                            // No change check is made here: DefaultLocalProvider captures nothing
                            // but a constant byte.
                            if (cached == SnapshotDefault.EMPTY) {
                                cached = new DefaultLocalProvider((byte)20);
                                composer.updateCachedValue(cached);
                            }
                            EntryMapper.textButton((Function0)cached, null, false, null, null, null, CamMatrices.secondaryButtonContent, composer, 805306374, 510);
                            composer.endGroup(false);
                        }
                        else {
                            composer.startGroup(228897361);
                            composer.endGroup(false);
                        }
                        break;
                    }
                    composer.skipToGroupEnd();
                    break;
                }
                case 4: {
                    final MainActivity mainActivity2 = (MainActivity)this.first;
                    final String s2 = (String)this.second;
                    final StorageRoot storageRoot = (StorageRoot)this.third;
                    final Composer composer2 = (Composer)secondArg;
                    final int intValue2 = (Integer)thirdArg;
                    if (composer2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                        // The non-short-circuit | makes both the instance comparison and the
                        // string comparison run on every executed pass.
                        final boolean changed2 = composer2.changedInstance(mainActivity2) | composer2.changed(s2);
                        Object cached2 = composer2.cachedValue();
                        if (changed2 || cached2 == SnapshotDefault.EMPTY) {
                            cached2 = new DispatchTask(mainActivity2, s2, (byte)28);
                            composer2.updateCachedValue(cached2);
                        }
                        EntryMapper.closeButton((Function0)cached2, null, false, null, null, null, null, composer2, 805306368);
                        final boolean changed3 = composer2.changedInstance(mainActivity2);
                        Object cached3 = composer2.cachedValue();
                        if (changed3 || cached3 == SnapshotDefault.EMPTY) {
                            cached3 = new ActivityAction(mainActivity2, (byte)20);
                            composer2.updateCachedValue(cached3);
                        }
                        EntryMapper.iconButton((Function0)cached3, null, false, null, null, null, null, CamMatrices.menuButtonContent, composer2, 805306368, 510);
                        final StorageMenu storageMenu = StorageMenu.INSTANCE;
                        storageMenu.show(mainActivity2, storageRoot, composer2, 392);
                        break;
                    }
                    composer2.skipToGroupEnd();
                    break;
                }
                case 3: {
                    final ClickHandler primaryHandler = (ClickHandler)this.first;
                    final ClickHandler secondaryHandler = (ClickHandler)this.second;
                    final MutableState mutableState = (MutableState)this.third;
                    final Composer composer3 = (Composer)secondArg;
                    final int intValue3 = (Integer)thirdArg;
                    if (composer3.shouldExecute(intValue3 & 0x1, (intValue3 & 0x11) != 0x10)) {
                        // Only the two handlers are compared; the ActionLambda also captures
                        // mutableState, and a change to that alone does not rebuild it.
                        final boolean changed4 = composer3.changed(primaryHandler) | composer3.changed(secondaryHandler);
                        Object cached4 = composer3.cachedValue();
                        if (changed4 || cached4 == SnapshotDefault.EMPTY) {
                            cached4 = new ActionLambda(primaryHandler, secondaryHandler, mutableState, (byte)20);
                            composer3.updateCachedValue(cached4);
                        }
                        EntryMapper.textButton((Function0)cached4, null, false, null, null, null, CamMatrices.confirmButtonContent, composer3, 805306368, 510);
                        // This slot is filled once and then reused, since nothing is compared
                        // before reading it.
                        Object cached5 = composer3.cachedValue();
                        if (cached5 == SnapshotDefault.EMPTY) {
                            cached5 = new StateLambda(mutableState, (byte)21);
                            composer3.updateCachedValue(cached5);
                        }
                        EntryMapper.textButton((Function0)cached5, null, false, null, null, null, CamMatrices.composableLambda(-101664821, new ExpandToggleContent(mutableState, (byte)1), composer3), composer3, 805306374, 510);
                        break;
                    }
                    composer3.skipToGroupEnd();
                    break;
                }
                case 2: {
                    // This branch writes one chunk: offset is treated as the position of the
                    // chunk's first byte in the file, and the count argument is returned unchanged
                    // when the chunk is accepted.
                    final File directory = (File)this.first;
                    final FileOutputStream fileOutputStream = (FileOutputStream)this.second;
                    final File targetFile = (File)this.third;
                    final long offset = (Long)firstArg;
                    final byte[] buffer = (byte[])secondArg;
                    final Integer count = (Integer)thirdArg;
                    final int byteCount = count;
                    final LibraryManager instance = LibraryManager.INSTANCE;
                    final long usableSpace = directory.getUsableSpace();
                    final long length = byteCount;
                    // keeps 64 MiB of free space
                    if (length > usableSpace - 67108864L) {
                        // Example: with 100 MiB usable, a chunk over 36 MiB throws; with 50 MiB
                        // usable the limit goes negative, so every chunk, even an empty one,
                        // throws before anything is written.
                        throw new ParamException(R.string.import_no_space);
                    }
                    // Writing only after the space check means a refused chunk leaves the file as
                    // it was.
                    fileOutputStream.write(buffer, 0, byteCount);
                    // once the written data passes the header area, the volume types are checked
                    if (offset < VolumeHeaderParser.CHECKPOINT_SIZE && offset + length >= VolumeHeaderParser.CHECKPOINT_SIZE) {
                        // If CHECKPOINT_SIZE is 20480, chunks of 8192 bytes at offsets 0, 8192 and
                        // 16384 end at 8192, 16384 and 24576, so only the third crosses the
                        // boundary and runs the check; a chunk ending exactly at 20480 also runs
                        // it, and chunks starting at or past it never do.
                        headerCheck: {
                            // If targetFile is still under 20480 bytes, no header is read and the data
                            // is rejected.
                            if (targetFile.length() >= VolumeHeaderParser.CHECKPOINT_SIZE) {
                                final byte[] magic = VolumeHeaderParser.magic;
                                final FileInputStream input = new FileInputStream(targetFile);
                                ArrayList list;
                                try {
                                    // Each parsed header is reduced to the int in its Pair
                                    // value, keeping header order.
                                    final ArrayList headers = VolumeHeaderParser.parseHeaders(VolumeHeaderParser.readCheckpoint(input));
                                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
                                    final int size = headers.size();
                                    int i = 0;
                                    while (i < size) {
                                        final Object header = headers.get(i);
                                        i++;
                                        list.add(Integer.valueOf(((Number)((Pair)header).getSecond()).intValue()));
                                    }
                                }
                                catch (final Throwable t) {
                                    // On failure the stream is closed through closeFinally, which
                                    // adds any close error to t as suppressed, and t is rethrown;
                                    // the normal path closes it right after the block.
                                    try {
                                        throw t;
                                    }
                                    finally {
                                        CloseableKt.closeFinally(input, t);
                                    }
                                }
                                input.close();
                                // An empty header list gives null here and falls through to the
                                // unsupported error.
                                final Integer firstType = (Integer)CollectionsKt.firstOrNull(list);
                                if (firstType != null) {
                                    final int type = firstType;
                                    // Only a first type of 7, 9 or 10 is accepted, and every later
                                    // header must repeat it: [9, 9] returns count, while [9, 7] or
                                    // [8] reach the unsupported error.
                                    if (type == 7 || type == 9 || type == 10) {
                                        if (list.isEmpty()) {
                                            return count;
                                        }
                                        final int size = list.size();
                                        int i = 0;
                                        while (i < size) {
                                            final Object element = list.get(i);
                                            i++;
                                            if (((Number)element).intValue() != type) {
                                                // Leaving the labelled block skips both returns and
                                                // lands on the throw after it.
                                                break headerCheck;
                                            }
                                        }
                                        return count;
                                    }
                                }
                            }
                        }
                        // Reached for a file still shorter than CHECKPOINT_SIZE, an unaccepted
                        // first type or mixed types; the chunk has already been written when this
                        // throws.
                        throw new ParamException(R.string.attachment_unsupported);
                    }
                    // Chunks that do not cross the boundary return count with no header check.
                    return count;
                }
                case 1: {
                    // This branch imports a whole stream into file3 and returns an ImportedFile
                    // describing it.
                    final Context context = (Context)this.first;
                    final File file3 = (File)this.second;
                    final File file4 = (File)this.third;
                    final String label = (String)firstArg;
                    final long expectedSize = (Long)secondArg;
                    final InputStream inputStream = (InputStream)thirdArg;
                    final String string = context.getString(R.string.upgrade_backup);
                    final LibraryManager instance2 = LibraryManager.INSTANCE;
                    // Its invoke result is read as a byte count of free space, and the same object
                    // is handed to copyStream.
                    final DeferredAction deferredAction = new DeferredAction(file4, (byte)14);
                    final StatusCallback status = new StatusCallback(string, (byte)3);
                    final byte[] magic2 = VolumeHeaderParser.magic;
                    // The checkpoint bytes consumed from the stream here are passed on to
                    // copyStream, and the same array is inspected twice by detectType, with true
                    // before the copy and false after it.
                    final byte[] checkpoint = VolumeHeaderParser.readCheckpoint(inputStream);
                    // A non-null errorResId rejects the input before any output file is opened.
                    final Number error = VolumeHeaderParser.detectType(checkpoint, true).errorResId();
                    if (error != null) {
                        throw new ParamException(error.intValue());
                    }
                    // Example: with 80 MiB reported, at most 16 MiB may be imported, so 20 MiB
                    // throws; with 10 MiB reported, Math.max clamps the allowance to 0, so only an
                    // expectedSize of 0 passes.
                    if (expectedSize > Math.max(0L, ((Number)deferredAction.invoke()).longValue() - 67108864L)) {
                        throw new ParamException(R.string.import_no_space);
                    }
                    // These holders give CopyProgressCallback a long and an int it can change
                    // across its calls.
                    final Ref.LongRef sessionCoordinator = new Ref.LongRef();
                    final Ref.IntRef counterHolder = new Ref.IntRef();
                    final FileOutputStream output = new FileOutputStream(file3);
                    try {
                        LibraryManager.copyStream(inputStream, output, null, checkpoint, new CopyProgressCallback(expectedSize, sessionCoordinator, counterHolder, status, (byte)1), deferredAction, 4);
                    }
                    catch (final Throwable t) {
                        // Same close-and-rethrow pattern as in variant 2, applied to the output
                        // file stream.
                        try {
                            throw t;
                        }
                        finally {
                            CloseableKt.closeFinally(output, t);
                        }
                    }
                    output.close();
                    // The VolumeType from this second detection is the one stored in the result.
                    final VolumeType volumeType = VolumeHeaderParser.detectType(checkpoint, false);
                    final Number error2 = volumeType.errorResId();
                    if (error2 != null) {
                        throw new ParamException(error2.intValue());
                    }
                    // Cancellation is checked here, after the copy and both header checks have
                    // finished.
                    if (SessionManager.instance.isJobCancelled()) {
                        throw new CancelledException();
                    }
                    // A label that PathUtils.isBlank reports as blank is replaced by the
                    // attachment_label string.
                    return new ImportedFile(file3, PathUtils.isBlank(label) ? context.getString(R.string.attachment_label) : label, volumeType);
                }
                case 0: {
                    final List list = (List)this.first;
                    final ExportHost exportHost = (ExportHost)this.second;
                    final MutableState mutableState2 = (MutableState)this.third;
                    final Composer composer4 = (Composer)secondArg;
                    final int flags = (Integer)thirdArg;
                    if (composer4.shouldExecute(flags & 0x1, (flags & 0x11) != 0x10)) {
                        // Items consume composer slots in list order; each SwitchTask is rebuilt
                        // when exportHost or that archive changes, while mutableState2 is captured
                        // without comparison.
                        for (final ArchiveInfo archiveInfo : (List<ArchiveInfo>)list) {
                            final Config block = CamMatrices.composableLambda(1418108910, new ComposableContent(archiveInfo, (byte)0), composer4);
                            final boolean changed6 = composer4.changedInstance(exportHost) | composer4.changedInstance(archiveInfo);
                            Object cached6 = composer4.cachedValue();
                            if (changed6 || cached6 == SnapshotDefault.EMPTY) {
                                cached6 = new SwitchTask((ProgressListener) exportHost, archiveInfo, mutableState2);
                                composer4.updateCachedValue(cached6);
                            }
                            MenuItems.item(block, (Function0)cached6, null, null, false, null, null, composer4, 6, 508);
                        }
                        break;
                    }
                    composer4.skipToGroupEnd();
                    break;
                }
            }
            return Unit.INSTANCE;
        }
        catch (final Throwable t) {
            // Every throwable, checked or not, is rethrown as itself, with no wrapping exception.
            throw sneakyThrow(t);
        }
    }
    
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T)t;
    }
}
