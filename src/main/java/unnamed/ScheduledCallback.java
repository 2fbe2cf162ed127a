/*
 * On invoke with a Long, builds a Snapshot from the initial value, the source's transform and
 * value, the combiner and a ScopeHandler over the state. It starts the Snapshot through
 * AnimationDefaults.start with ratio and next, then stores it in resultHolder.value for the
 * caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduledCallback implements Function1 {
    public final Holder resultHolder;
    public final Object initial;
    public final Source source;
    public final Combiner combiner;
    public final AnimatedState scope;
    public final float ratio;
    public final Function1 next;

    public ScheduledCallback(Holder holder, Object obj, Source source, Combiner combiner, AnimatedState state, float f, Function1 function) {
        this.resultHolder = holder;
        this.initial = obj;
        this.source = source;
        this.combiner = combiner;
        this.scope = state;
        this.ratio = f;
        this.next = function;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = (Long) obj;
        Source source = this.source;
        IntervalBuilder transform = source.getTransform();
        Object value = source.getValue();
        AnimatedState state = this.scope;
        ScopeHandler scopeHandler = new ScopeHandler(state, (byte) 1);
        Object current = this.initial;
        Combiner combiner = this.combiner;
        // The Long fills two positions of the Snapshot, so both start with the same value.
        Snapshot snapshot = new Snapshot(current, transform, combiner, longValue, value, longValue, scopeHandler);
        AnimationDefaults.start(snapshot, longValue, this.ratio, source, state, this.next);
        this.resultHolder.value = snapshot;
        return Unit.INSTANCE;
    }
}
