package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalForwarder {
    public final LifecycleEventObserver delegate;
    public final ForwarderOwner owner;

    public ConditionalForwarder(ForwarderOwner owner, LifecycleEventObserver delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Forwards only while this instance is the one currently held in owner.current. Once it is replaced,
     * it stops delivering.
     */
    public final void dispatchIfCurrent(LifecycleHolder source, LifecycleEventType event) {
        if (Intrinsics.areEqual((ConditionalForwarder) this.owner.current.get(), this)) {
            this.delegate.onStateChanged(source, event);
        }

    }
}
