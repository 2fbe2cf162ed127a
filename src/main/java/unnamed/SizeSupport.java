/*
 * A composable lambda for the size field's supporting text. When not busy, it reads the typed MiB
 * count from sizeText and asks LibraryManager.hasSpaceFor whether that many bytes fit in
 * availableBytes. It then emits the no-space message or the formatted free space. When busy, it
 * opens and closes an empty group.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Supporting text of the size field of the new-container form: the free space, or "not enough
 * free space" when the entered size (MiB) leaves less than the reserve LibraryManager keeps. While
 * a container is being created it shows nothing.
 */
public final class SizeSupport implements Function2 {
    public final boolean busy;
    public final Context context;
    public final long availableBytes;
    public final MutableState sizeText;

    public SizeSupport(boolean busy, Context context, long availableBytes, MutableState sizeText) {
        this.busy = busy;
        this.context = context;
        this.availableBytes = availableBytes;
        this.sizeText = sizeText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The busy and normal branches use different group keys, so the composer treats them as
        // separate groups when busy flips.
        if (busy) {
            c.startReplaceGroup(-1143064111);
            c.end(false);
            return Unit.INSTANCE;
        }
        c.startReplaceGroup(-1143064112);
        String text = (String) sizeText.getValue();
        // Empty text counts as 0 MiB; text that is not a number makes parseLong throw
        // NumberFormatException.
        long mib = text.isEmpty() ? 0L : Long.parseLong(text);
        // Example: 100 MiB is 104857600 bytes, which is checked against availableBytes; a size of
        // 0 skips the check and shows the free space.
        String line = mib > 0 && !LibraryManager.hasSpaceFor(mib * 1048576L, availableBytes)
                ? context.getString(R.string.create_no_space)
                : Formatter.formatFileSize(context, availableBytes);
        TextCompose.text(line, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        c.end(false);
        return Unit.INSTANCE;
    }
}
