/*
 * The client-side view of the parser service, called across processes through Binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

/** Binder interface "com.valsara.android.IParserService": starts native worker processes. */
public interface IParserService extends IInterface {
    /**
     * Each call starts one worker and returns its WorkerHandle.
     */
    WorkerHandle startWorker(String operation, ParcelFileDescriptor input, ParcelFileDescriptor output,
                             ParcelFileDescriptor progressOrControl, ParcelFileDescriptor log, long deadlineMs);
}
