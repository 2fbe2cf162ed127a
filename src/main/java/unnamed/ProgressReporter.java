/*
 * Serves several copy-job callbacks from one class. The three constructor slots hold different
 * objects for each kind, and invoke casts them by kind. report and update are the direct path for
 * AddProgress values: they always read the ExportHost from the third slot and drop values once
 * that host is disposed. The kind 3 branch of invoke feeds the same path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Progress and small callbacks of the copy jobs, picked by kind:
 * <ul>
 * <li>0: the saved-password unlock of one container reports its outcome (a message, or null when
 * it opened) to the model, which stops showing the container as being opened;</li>
 * <li>3: copy progress (AddProgress) goes to the model's progress;</li>
 * <li>10: opens the destination document for writing (the copy-and-verify output);</li>
 * <li>15: accepts a shortened base name when the name checker accepts it with the suffix and
 * extension put back.</li>
 * </ul>
 */
public class ProgressReporter implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ProgressReporter(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Kind 0: outcome of opening the container named id. */
    public ProgressReporter(Context context, ExportHost host, String id) {
        // Slots for kind 0 hold the context in first, the host in second and the container id in
        // third.
        this(context, host, id, (byte) 0);
    }

    public void report(AddProgress progress) {
        ExportHost host = (ExportHost) third;
        if (!host.disposed) {
            host.setProgress(progress);
        }
    }

    public void update(AddProgress progress) {
        report(progress);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ExportHost host = (ExportHost) second;
                String id = (String) third;
                // Only the container still being opened is finished; a newer attempt keeps its own
                // state.
                if (ObjectsUtil.equal(host.decryptingId.getValue(), id)) {
                    host.decryptResult.setValue(value);
                    host.decryptingId.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Anything that is not an AddProgress is ignored.
                if (value instanceof AddProgress) {
                    report((AddProgress) value);
                }
                return Unit.INSTANCE;
            case 10: {
                ContentResolver resolver = (ContentResolver) second;
                Retrier retrier = (Retrier) third;
                Uri uri = (Uri) value;
                // A null uri throws NullPointerException before the resolver is called.
                uri.getClass();
                try {
                    // Mode "w" opens the document for writing, and the retrier's cancellation
                    // signal lets a cancel stop the open.
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w", retrier.cancellationSignal);
                    // The descriptor is wrapped from offset 0 with length -1,
                    // AssetFileDescriptor's unknown length, so the whole file is covered; when the
                    // provider gives no descriptor, the result is null.
                    return descriptor != null ? new AssetFileDescriptor(descriptor, 0L, -1L) : null;
                } catch (FileNotFoundException e) {
                    // Passed on unchanged, so the retrier sees the open failure itself.
                    throw ProgressReporter.<RuntimeException>sneakyThrow(e);
                }
            }
            default: {
                kotlin.jvm.functions.Function1 accepts = (kotlin.jvm.functions.Function1) first;
                String suffix = (String) second;
                String extension = (String) third;
                // Example: value "notes", suffix " (2)" and extension ".txt" ask the checker about
                // "notes (2).txt", and its answer is returned as is.
                return accepts.invoke(((String) value) + suffix + extension);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
