package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.valsara.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a finished encrypted copy (its content URI) to another app from the activity: a send
 * chooser with a read grant on that one URI, started through the activity's share launcher. With no app to receive it, ActivityNotFoundException
 * reaches the caller.
 */
public final class ActivityCallback implements Function1, UriHandler {
    public static final String MIME_TYPE = "application/x-valsara-vdf";

    public final MainActivity activity;
    public final byte kind;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handle(Uri contentUri) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(MIME_TYPE)
                .putExtra(Intent.EXTRA_STREAM, contentUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send.setClipData(ClipData.newRawUri(null, contentUri));
        Intent chooser = Intent.createChooser(send, null)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.shareLauncher.launch(chooser);
    }

    @Override
    public final Object invoke(Object contentUri) {
        handle((Uri) contentUri);
        return Unit.INSTANCE;
    }
}
