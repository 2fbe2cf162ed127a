package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder side of IParserProcess: code 1 waitFor(long) -> int, code 2 kill(). */
public abstract class WorkerHandleStub extends Binder implements WorkerHandle {
    public static final String DESCRIPTOR = "com.valsara.android.IParserProcess";
    public static final int TRANSACTION_waitFor = 1;
    public static final int TRANSACTION_kill = 2;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == TRANSACTION_waitFor) {
            data.enforceInterface(DESCRIPTOR);
            int exitCode = waitFor(data.readLong());
            reply.writeNoException();
            reply.writeInt(exitCode);
            return true;
        }
        if (code == TRANSACTION_kill) {
            data.enforceInterface(DESCRIPTOR);
            kill();
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
