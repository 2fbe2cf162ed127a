/*
 * Client proxy for the parser service across processes. startWorker packs the arguments into a
 * parcel and sends transaction 2. It then wraps the returned binder as a Process, and that Process
 * sends waitFor and kill as their own transactions. Each call obtains its parcels and recycles
 * them in finally. Remote exceptions come back to the caller through readException.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Client side of IParserService for a binder in another process (code 2 startWorker: operation,
 * four nullable descriptors written as presence flag + descriptor, uptime deadline; the reply
 * carries the IParserProcess binder). Descriptors are written with PARCELABLE_WRITE_RETURN_VALUE,
 * so this side's copies are closed like the local service closes what it receives.
 */
public final class ParserServiceProxy implements IParserService {
    /**
     * The interface token written first in every startWorker parcel; the receiving stub checks it.
     */
    public static final String DESCRIPTOR = "com.valsara.android.IParserService";

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public WorkerHandle startWorker(String operation, ParcelFileDescriptor input, ParcelFileDescriptor output,
                                    ParcelFileDescriptor progressOrControl, ParcelFileDescriptor log, long deadlineMs) {
        // Both parcels come from the pool and go back in finally, whether the call succeeds or
        // fails.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The write order must match the receiver's read order exactly: operation, four
            // presence-and-descriptor pairs, then the deadline.
            data.writeString(operation);
            for (ParcelFileDescriptor descriptor : new ParcelFileDescriptor[]{input, output, progressOrControl, log}) {
                if (descriptor == null) {
                    // A 0 flag with no object marks an absent descriptor. The reading side must
                    // check this flag before reading a descriptor, as ObjectsUtil.readTypedObject
                    // does.
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    descriptor.writeToParcel(data, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                }
            }
            data.writeLong(deadlineMs);
            // A flag value of 0 makes a blocking two-way call, so the reply is filled before
            // transact returns.
            remote.transact(2, data, reply, 0);
            // Any exception the service threw is rethrown here, before the binder is read from the
            // reply.
            reply.readException();
            return new Process(reply.readStrongBinder());
        } catch (RemoteException e) {
            // A dead or failed binder becomes an unchecked IllegalStateException, since
            // startWorker does not declare RemoteException.
            throw new IllegalStateException("parser service died", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Client side of IParserProcess: code 1 waitFor(long) -> int, code 2 kill(). */
    public static final class Process implements WorkerHandle {
        public final IBinder binder;

        /**
         * The binder comes from the startWorker reply; all later calls go through it.
         */
        public Process(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public int waitFor(long timeoutMs) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(WorkerHandleStub.DESCRIPTOR);
                data.writeLong(timeoutMs);
                // The call blocks until the worker replies. timeoutMs is sent as it is, and its
                // meaning is up to the remote side.
                binder.transact(WorkerHandleStub.TRANSACTION_waitFor, data, reply, 0);
                reply.readException();
                // The int result is read only after readException, so a remote failure never
                // appears as a value.
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void kill() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(WorkerHandleStub.DESCRIPTOR);
                // kill waits for the reply as well, so an exception from the remote side comes
                // back to the caller.
                binder.transact(WorkerHandleStub.TRANSACTION_kill, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
