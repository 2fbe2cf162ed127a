/*
 * Composes the body of the encrypted-copy dialog: EncryptedCopyContent draws the form, then
 * host.resultText is shown if it is set. All state comes in from the dialog and is passed on
 * unchanged. The host is read on every composition, so progress and failures appear as soon as
 * they change.
 */
package unnamed;

import com.valsara.android.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Body of the encrypted-copy dialog: the form or progress (EncryptedCopyContent mode 0), then the
 * reason the last copy failed, if any.
 */
public final class CopyDialogText implements Function2 {
    public final ExportHost host;
    public final OperationInfo operation;
    public final File source;
    public final MainActivity activity;
    public final StorageRoot settings;
    public final boolean nameValid;
    public final MutableValueState nameState;
    public final MutableValueState passwordState;
    public final MutableValueState confirmState;

    public CopyDialogText(ExportHost host, OperationInfo operation, File source, MainActivity activity, StorageRoot settings, boolean nameValid,
                          MutableValueState nameState, MutableValueState passwordState, MutableValueState confirmState) {
        this.host = host;
        this.operation = operation;
        this.source = source;
        this.activity = activity;
        this.settings = settings;
        this.nameValid = nameValid;
        this.nameState = nameState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // host.getProgress() is read on each pass, so the content always gets the current value.
        new EncryptedCopyContent(host, host.getProgress(), source, activity, settings, nameValid, nameState, passwordState, confirmState).invoke(c, 0);
        String failure = (String) host.resultText.getValue();
        // Two keyed groups let the composer add or remove the failure line without disturbing what
        // is above it. The end(false) below closes whichever group was opened.
        if (failure != null) {
            c.startReplaceGroup(-1496240545);
            ComposerUtils.text(failure, c);
        } else {
            c.startReplaceGroup(-1496240546);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}
