package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Supplier that calls CopyEngine.isActive on every get, so it reflects the flag's current value.
 */
public final class ActiveCheck extends FunctionReferenceImpl implements Function0 {

    public final AtomicBoolean active;

    public final DestinationPicker destination;

    @Override
    public final Object invoke() {
        return CopyEngine.isActive(this.active, this.destination);
    }

    public ActiveCheck(AtomicBoolean atomicBoolean, DestinationPicker destinationPicker) {
        // Arity 0 matches get, which takes no arguments.
        super(0, ComposeRuntime.class, "isActive",
                "copyFolder$isActive(Ljava/util/concurrent/atomic/" +
                "AtomicBoolean;Lcom/valsara/android" +
                "/AddDestination;)Z", 0);
        this.active = atomicBoolean;
        this.destination = destinationPicker;
    }//construtor
}//class
