/*
 * Abstract base whose subclasses must supply creation, processing, update, binding, execution and
 * teardown for each Key. Every other method is an overridable hook with a default: no-op
 * callbacks, false flags, no fallback, Policies.DEFAULT and a 1000 ms interval.
 */
package unnamed;

import java.util.Set;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ContentPolicy {
    public void onAttach(Composer composer) {
    }

    public boolean isLoggingEnabled() {
        // Read on every call, so a change to Debug.LOGGING is seen without re-creating the policy.
        return (Boolean) Debug.LOGGING.get();
    }

    public void collectNames(Set set) {
    }

    public abstract Result create(Request2 request2);

    public Fallback getFallback() {
        return null;
    }

    public abstract CoroutineContext getKind();

    public Policy getDefaultPolicy() {
        return Policies.DEFAULT;
    }

    public abstract void process(Key key, Function2 sink);

    public abstract Output update(Key key, Input input, Output output);

    public abstract void bind(Binder2 binder2);

    public boolean isReadOnly() {
        return false;
    }

    public boolean isPassive() {
        return false;
    }

    public void onReset() {
    }

    public abstract void dispose(Key key);

    public long getIntervalMillis() {
        return 1000L;
    }

    public boolean isEnabled() {
        return false;
    }

    public abstract void finish(Key key);

    public void onStart() {
    }

    public abstract Output execute(Key key, Input input, Function2 sink);

    public abstract void release(Key key);

    public abstract Wrapped wrap(Option option);

    public void onEvent(Composer composer) {
    }
}
