/*
 * Wraps one launched native worker process id as a binder handle that callers can wait on or kill.
 * Inside waitFor, only one thread at a time calls the native wait, and it does so outside the
 * monitor. Other callers sleep on this object's monitor until that thread records an exit code or
 * gives up the waiting role. Once an exit code is recorded, the pid is removed from the service's
 * activeParsers map and kill no longer signals the process. The exitCode and waiting fields are
 * read and written under this object's monitor.
 */
package com.valsara.android;

import java.util.concurrent.TimeUnit;

import unnamed.WorkerHandleStub;

public final class ParserProcessBinder extends WorkerHandleStub {
    public final ParserService service;
    public final int pid;
    /**
     * Null while no finished result has been seen; set once the native wait returns anything other
     * than -1.
     */
    public Integer exitCode;
    /**
     * True while one thread is inside the native wait without holding the monitor, so other
     * waiters sleep on the monitor instead of calling the native wait too.
     */
    public boolean waiting;

    public ParserProcessBinder(ParserService service, int pid) {
        this.service = service;
        this.attachInterface(this, "com.valsara.android.IParserProcess");
        this.pid = pid;
    }

    @Override
    public final int waitFor(long timeoutMs) {
        try {
            long deadline;
            // A negative timeout waits without limit, and the Long.MAX_VALUE deadline later
            // selects -1 for the native wait; for example, 1500 ms gives a deadline of now plus
            // 1_500_000_000 ns.
            if (timeoutMs < 0L) {
                deadline = Long.MAX_VALUE;
            } else {
                long now = System.nanoTime();
                deadline = TimeUnit.MILLISECONDS.toNanos(timeoutMs) + now;
            }

            synchronized (this) {
                while (true) {
                    Integer code = this.exitCode;
                    // The loop ends with a known code, or with this thread claiming the waiting
                    // role when no other thread holds it; a timeout of 0 is a poll that returns -1
                    // instead.
                    if (code != null || !this.waiting) {
                        if (code != null) {
                            return code;
                        }
                        if (timeoutMs == 0L) {
                            return -1;
                        }
                        this.waiting = true;
                        break;
                    }
                    // Another thread holds the native wait, so this one sleeps until it is
                    // notified or the deadline passes.
                    long remaining = deadline - System.nanoTime();
                    if (remaining <= 0L) {
                        return -1;
                    }
                    // The timed wait releases the monitor and is woken by the notifyAll after the
                    // native wait finishes.
                    TimeUnit.NANOSECONDS.timedWait(this, remaining);
                }
            }

            long nativeWaitMs;
            if (deadline == Long.MAX_VALUE) {
                nativeWaitMs = -1L;
            } else {
                // The time left is truncated to whole milliseconds and clamped at zero; for
                // example, 2_499_999 ns left becomes 2 ms.
                long remaining = deadline - System.nanoTime();
                if (remaining < 0L) {
                    remaining = 0L;
                }
                nativeWaitMs = remaining / 1_000_000L;
            }

            // Called outside the monitor so that kill and other waiters are not blocked while the
            // native wait runs.
            int nativeResult = ParserService.NativeLauncher.waitFor(this.pid, nativeWaitMs);
            ParserService svc = this.service;
            synchronized (this) {
                this.waiting = false;
                // -1 means no result yet and leaves exitCode unset; any other negative value is
                // recorded as 255.
                if (nativeResult != -1) {
                    if (nativeResult < 0) {
                        nativeResult = 255;
                    }
                    this.exitCode = nativeResult;
                    svc.activeParsers.remove(this.pid);
                }
                // Wakes sleeping waiters so that they either read the new exitCode or one of them
                // takes over the waiting role.
                this.notifyAll();
                Integer result = this.exitCode;
                return result != null ? result : -1;
            }
        } catch (Throwable t) {
            // Checked exceptions such as InterruptedException from timedWait propagate unchanged
            // even though they are not declared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void kill() {
        boolean needKill;
        synchronized (this) {
            // The native kill is skipped once an exit code has been recorded.
            needKill = this.exitCode == null;
        }
        if (needKill) {
            ParserService.NativeLauncher.kill(this.pid);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
