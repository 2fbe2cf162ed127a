/*
 * Cancels the held CancellationSignal on every invocation and ignores the cause, so the provider
 * call waiting on that signal is asked to stop; kind is stored but never consulted.
 */
package unnamed;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation handler of a suspended document open: cancelling the coroutine cancels the
 * provider call through its CancellationSignal.
 */
public final class CancelSignalHandler implements Function1 {
    public final CancellationSignal signal;
    public final byte kind;

    public CancelSignalHandler(CancellationSignal signal, byte kind) {
        this.signal = signal;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cause) {
        signal.cancel();
        return Unit.INSTANCE;
    }
}
