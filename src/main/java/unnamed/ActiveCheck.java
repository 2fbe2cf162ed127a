/*
 * No-argument function reference. Each call is delegated to a new DispatchTask in mode 0, built
 * from the shared AtomicBoolean and DestinationPicker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Supplier that asks DispatchTask 0 (not cancelled, session handle still valid) on every get.
 */
public final class ActiveCheck extends FunctionReferenceImpl implements Function0 {

    public final AtomicBoolean active;

    public final DestinationPicker destination;

    @Override
    public final Object invoke() {
        // A fresh task is built on every call, so each answer reflects the current flag and picker
        // rather than an earlier result.
        return new DispatchTask(this.active, this.destination, (byte) 0).invoke();
    }

    public ActiveCheck(AtomicBoolean atomicBoolean, DestinationPicker destinationPicker) {
        // Arity 0, the owner class, the name and the JVM signature are what this reference exposes
        // for reflection and toString.
        super(0, ComposeRuntime.class, "isActive",
                "copyFolder$isActive(Ljava/util/concurrent/atomic/" +
                "AtomicBoolean;Lcom/valsara/android" +
                "/AddDestination;)Z", 0);
        this.active = atomicBoolean;
        this.destination = destinationPicker;
    }
}
