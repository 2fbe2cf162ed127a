package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalForwarder {
    public final LifecycleEventObserver delegate;
    public final vp1 owner;

    public ConditionalForwarder(vp1 owner, LifecycleEventObserver delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Forwards only while this instance is the one currently held in owner.b. Once it is replaced,
     * it stops delivering.
     */
    public final void dispatchIfCurrent(LifecycleHolder source, LifecycleEventType event) {
        if (Intrinsics.areEqual((ConditionalForwarder) this.owner.b.get(), this)) {
            this.delegate.onStateChanged(source, event);
        }

    }
}
