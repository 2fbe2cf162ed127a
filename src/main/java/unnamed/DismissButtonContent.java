/*
 * The two constructors share the same fields. For kind 1, flag, first and second hold hasResult,
 * the operation and the message; for kind 0, they hold busy, the copy's File and the activity.
 * invoke reads these fields only for kind 0, and every other kind emits an empty group.
 */
package unnamed;

import com.valsara.android.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dismiss buttons of the main screen's dialogs: kind 1 (message dialog) shows none, as its OK
 * closes it; kind 0 (encrypted-copy dialog) is Share once the copy is ready, and Cancel, which
 * closes the dialog or stops the running copy.
 */
public final class DismissButtonContent implements Function2 {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final ExportHost host;
    public final byte kind;

    public DismissButtonContent(boolean hasResult, OperationInfo operation, String message, ExportHost host, byte kind) {
        this.flag = hasResult;
        this.first = operation;
        this.second = message;
        this.host = host;
        this.kind = kind;
    }

    public DismissButtonContent(boolean busy, File source, MainActivity activity, ExportHost host, byte kind) {
        this.flag = busy;
        this.first = source;
        this.second = activity;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 0) {
            c.startReplaceGroup(-1013196190);
            // A ready copy can be handed to another app (EncryptedCopyAction kind 1).
            if (first != null) {
                // Both branches open a group with their own key, closed by the end(false) that
                // follows.
                c.startReplaceGroup(-1013196194);
                // && binds tighter than ||, so Share is enabled when not busy, or when there is no
                // pending target and host.busy is false. Example: busy with a pending target
                // disables it, while busy with neither a pending target nor host.busy enables it.
                EntryMapper.textButton(new EncryptedCopyAction((MainActivity) second, (File) first, (byte) 1), null, !flag || host.pendingTarget.getValue() == null && !(Boolean) host.busy.getValue(),
                        null, null, null, ComposableContent.label(-1013196193, com.valsara.android.dev.R.string.share), c, 805306368, 506);
            } else {
                c.startReplaceGroup(-1013196195);
            }
            c.end(false);
            // Cancel is always enabled and appears whether or not a file exists. CopyDismissAction
            // receives the busy flag and the host.
            EntryMapper.textButton(new CopyDismissAction(flag, host, (byte) 1), null, true, null, null, null,
                    ComposableContent.label(-1013196191, com.valsara.android.dev.R.string.cancel), c, 805306368, 510);
        } else {
            // Kind 1 and any other kind open an empty group, so the end below still has one to
            // close.
            c.startReplaceGroup(-1013196192);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}
