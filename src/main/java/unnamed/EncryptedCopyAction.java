/*
 * Runs one step of the encrypted-copy dialog for a MainActivity and a copy file, chosen by kind
 * when invoked, and always returns Unit. Kind 0 opens the picker with a kind 2 action for its
 * result; kind 1 writes the encrypted copy for sharing and reports the outcome through the
 * attachment model's message; kind 2 records the file as the pending target and launches the
 * folder picker. Kinds 0 and 1 first check isActiveFor, so a closed model, a finishing activity or
 * a replaced copy makes them do nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action picked by kind over one activity and file: 0 starts the picker, 1 shares the file, any
 * other value stores a pending target and asks for a document tree.
 */
public final class EncryptedCopyAction implements Function0 {
    public final byte kind;
    public final MainActivity activity;
    public final File file;

    public EncryptedCopyAction(MainActivity activity, File file, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                File file = this.file;
                // The picker starts only when no target is pending and the model is active for
                // this file; its result action is kind 2.
                if (activity.getAttachmentModel().pendingTarget.getValue() == null && activity.getAttachmentModel().isActiveFor(activity, file)) {
                    MessageLambda invokable = new MessageLambda(activity, (byte) 0);
                    activity.startPicker(new EncryptedCopyAction(activity, file, (byte) 2), invokable);
                }
                return instance;
            }
            case 1: {
                MainActivity main = this.activity;
                File decryptedFile = this.file;
                // Sharing runs only while the model is active for this file; success clears the
                // message.
                if (main.getAttachmentModel().isActiveFor(main, decryptedFile)) {
                    try {
                        // On success the message is cleared; exceptions other than the four caught
                        // below propagate out of invoke.
                        FileUtils2.writeEncryptedCopy(main, decryptedFile, new ActivityCallback(main, (byte) 2));
                        main.getAttachmentModel().setMessage(null);
                    } catch (ParamException e) {
                        if (main.getAttachmentModel().isActiveFor(main, decryptedFile)) {
                            main.getAttachmentModel().setMessage(e.describe(main));
                        }
                    } catch (ActivityNotFoundException e) {
                        main.getAttachmentModel().setMessage(main.getString(R.string.encrypted_copy_no_target));
                    } catch (IOException e) {
                        main.getAttachmentModel().setMessage(main.getString(R.string.encrypted_copy_share_failed));
                    } catch (IllegalArgumentException e) {
                        if (main.getAttachmentModel().isActiveFor(main, decryptedFile)) {
                            main.getAttachmentModel().setMessage(main.getString(R.string.encrypted_copy_share_failed));
                        }
                    }
                }
                return instance;
            }
            default: {
                MainActivity activity = this.activity;
                File file = this.file;
                // The pending target is set before launching, so kind 0 will not start another
                // picker while it is set.
                activity.getAttachmentModel().pendingTarget.setValue(file);
                // The chosen tree comes back through the activity's exportLauncher result.
                activity.exportLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
                return instance;
            }
        }
    }
}
