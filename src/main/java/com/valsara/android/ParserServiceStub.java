/*
 * Decodes binder transactions for the "com.valsara.android.IParserService" interface and
 * dispatches them by transaction code. Code 1 answers with sandbox probe bit flags. Code 2 reads
 * an operation name, four descriptors and a deadline, then hands them to startWorker. Codes 3 and
 * 4 detach raw descriptors and launch the "serve-network" and recovery workers directly,
 * registering each process in activeParsers. Every launch reply writes the no-exception marker and
 * then the new process handle as a strong binder. The dispatch casts this to ParserServiceBinder,
 * so it works only when the stub is that subclass.
 */
package com.valsara.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.KeyStore;

import kotlin.io.CloseableKt;

import unnamed.IParserService;
import unnamed.ObjectsUtil;
import unnamed.WorkerHandle;

public abstract class ParserServiceStub extends Binder implements IParserService {
    public static final int FLAG_NONE = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        try {
            // Codes 1 through 0xFFFFFF are the user call range and must carry the interface token;
            // system codes such as INTERFACE_TRANSACTION skip the check.
            if (code >= 1 && code <= 0xFFFFFF) {
                parcel.enforceInterface("com.valsara.android.IParserService");
            }

            Parcelable.Creator<ParcelFileDescriptor> fdCreator;
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.valsara.android.IParserService");
                return true;
            }

            if (code != 1) {
                if (code == 2) {
                    // The read order must match the caller's write order: a string, four typed
                    // descriptors, then a long deadline; any descriptor may arrive null, and
                    // startWorker decides which nulls are allowed.
                    String op = parcel.readString();
                    fdCreator = ParcelFileDescriptor.CREATOR;
                    ParcelFileDescriptor in = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor out = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor progress = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor logr = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    long deadline = parcel.readLong();
                    WorkerHandle worker = ((ParserServiceBinder) this).startWorker(op, in, out, progress, logr, deadline);
                    reply.writeNoException();
                    // The returned handle is written as a strong binder so the caller can reach
                    // the new process object.
                    reply.writeStrongInterface(worker);
                    return true;
                } else if (code == 3) {
                    fdCreator = ParcelFileDescriptor.CREATOR;
                    // The pair holds raw fd numbers after detachFd, which means the
                    // ParcelFileDescriptor objects no longer own them; the finally block adopts
                    // and closes each one.
                    int[] pair = new int[2];
                    ParcelFileDescriptor pfd = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor pfd1 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    long deadline = parcel.readLong();

                    ParserService svc = ((ParserServiceBinder) this).service;
                    // Both nulls are checked before any detach, so a failed check never leaves a
                    // single detached fd unclosed.
                    if (pfd == null) throw null;
                    if (pfd1 == null) throw null;
                    pair[0] = pfd.detachFd();
                    pair[1] = pfd1.detachFd();

                    ParserProcessBinder process;
                    try {
                        if (deadline <= android.os.SystemClock.uptimeMillis()) {
                            throw new IOException("network worker start expired");
                        }
                        String worker = new File(svc.getApplicationInfo().nativeLibraryDir, "libhdworker.so").getPath();
                        if (worker == null) throw null;
                        // The first fd goes in the input position and the second in the log
                        // position of the start call, and -1 fills the output and extra slots.
                        int pid = ParserService.NativeLauncher.start(worker, "serve-network",
                                pair[0], -1, -1, pair[1]);
                        if (pid <= 0) {
                            throw new IOException("network worker launch failed");
                        }
                        // A late start is killed without waiting and is never registered, unlike
                        // the startWorker path.
                        if (deadline <= android.os.SystemClock.uptimeMillis()) {
                            ParserService.NativeLauncher.kill(pid);
                            throw new IOException("network worker start expired");
                        }
                        process = new ParserProcessBinder(svc, pid);
                        svc.activeParsers.put(pid, process);
                    } finally {
                        // This runs on every outcome; close failures are ignored so that they
                        // cannot hide the launch result.
                        for (int fd : pair) {
                            try {
                                ParcelFileDescriptor.adoptFd(fd).close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    reply.writeNoException();
                    reply.writeStrongInterface(process);
                    return true;
                } else if (code != 4) {
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    fdCreator = ParcelFileDescriptor.CREATOR;
                    // All six descriptors are null-checked before any of them is detached, then
                    // passed to startRecovery in the order they were read.
                    int[] tokens = new int[6];
                    ParcelFileDescriptor pf0 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor pf1 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor pf2 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor pf3 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor pf4 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    ParcelFileDescriptor pf5 = (ParcelFileDescriptor) ObjectsUtil.readTypedObject(parcel);
                    long deadline = parcel.readLong();

                    ParserService svc = ((ParserServiceBinder) this).service;
                    if (pf0 == null) throw null;
                    if (pf1 == null) throw null;
                    if (pf2 == null) throw null;
                    if (pf3 == null) throw null;
                    if (pf4 == null) throw null;
                    if (pf5 == null) throw null;
                    tokens[0] = pf0.detachFd();
                    tokens[1] = pf1.detachFd();
                    tokens[2] = pf2.detachFd();
                    tokens[3] = pf3.detachFd();
                    tokens[4] = pf4.detachFd();
                    tokens[5] = pf5.detachFd();

                    ParserProcessBinder process;
                    try {
                        // The deadline handling follows the same pattern as code 3: expiry is
                        // checked before and after the launch, and a late process is killed.
                        if (deadline <= android.os.SystemClock.uptimeMillis()) {
                            throw new IOException("recovery worker start expired");
                        }
                        String worker = new File(svc.getApplicationInfo().nativeLibraryDir, "libhdworker.so").getPath();
                        if (worker == null) throw null;
                        int pid = ParserService.NativeLauncher.startRecovery(worker,
                                tokens[0], tokens[1], tokens[2], tokens[3], tokens[4], tokens[5]);
                        if (pid <= 0) {
                            throw new IOException("network recovery worker launch failed");
                        }
                        if (deadline <= android.os.SystemClock.uptimeMillis()) {
                            ParserService.NativeLauncher.kill(pid);
                            throw new IOException("recovery worker start expired");
                        }
                        process = new ParserProcessBinder(svc, pid);
                        svc.activeParsers.put(pid, process);
                    } finally {
                        for (int fd : tokens) {
                            try {
                                ParcelFileDescriptor.adoptFd(fd).close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    reply.writeNoException();
                    reply.writeStrongInterface(process);
                    return true;
                }
            } else {
                // Reports the sandbox probe results as bit flags.
                ParserServiceBinder self = (ParserServiceBinder) this;
                // Result bits: 8 means not isolated, 1 means app data is listable or the probe
                // file is readable, 2 means the keystore alias exists, and 4 means INTERNET is
                // granted or a loopback bind works; for example, an isolated process with only a
                // working loopback bind answers 4.
                int result = 0;
                if (!android.os.Process.isIsolated()) {
                    result = 8;
                }

                File dataDir = new File(self.service.getApplicationInfo().dataDir);
                File containers = new File(dataDir, "no_backup/containers");
                // list() returns null for a missing or unreadable directory, and any one of the
                // three checks is enough to set bit 1.
                if (dataDir.list() != null || containers.list() != null
                        || new File(containers, "parser-access-probe").canRead()) {
                    result |= 1;
                }

                try {
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    // silent on failure
                    ks.load(null);
                    if (ks.containsAlias("valsara-saved-passwords")) {
                        result |= 2;
                    }
                } catch (Exception ignored) {
                }

                // checkSelfPermission returns 0 for PERMISSION_GRANTED.
                boolean hasInternetPerm = self.service.checkSelfPermission("android.permission.INTERNET") == 0;

                boolean networkBound = false;
                try {
                    // The socket is created unbound, then bound to loopback port 0 so the system
                    // chooses any free port.
                    DatagramSocket socket = new DatagramSocket((SocketAddress) null);
                    try {
                        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                    } catch (Throwable t) {
                        // If the bind fails, the socket is closed and the error rethrown, and the
                        // outer catch then leaves networkBound false.
                        CloseableKt.closeFinally(socket, t);
                        throw t;
                    }
                    // Only the ability to bind matters, so the socket is closed straight after a
                    // successful bind.
                    socket.close();
                    networkBound = true;
                } catch (Exception ignored) {
                }

                if (hasInternetPerm || networkBound) {
                    result |= 4;
                }

                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        } catch (Throwable t) {
            // Checked exceptions such as IOException propagate to the binder framework unchanged
            // even though only RemoteException is declared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
