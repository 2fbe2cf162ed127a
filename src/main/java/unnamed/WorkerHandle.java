package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface "com.valsara.android.IParserProcess": one running native worker. */
public interface WorkerHandle extends IInterface {
    /** Waits up to timeoutMs (negative: without limit) and returns the exit code, or -1 while it runs. */
    int waitFor(long timeoutMs) throws RemoteException;

    void kill() throws RemoteException;
}
