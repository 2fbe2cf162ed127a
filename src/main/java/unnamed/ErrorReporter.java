/*
 * One object answers both callback shapes; which invoke may be used depends on the type of target
 * given at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The two small callbacks a locked job hands out, over one target:
 * <ul>
 * <li>over a cancel flag (AtomicBoolean), invoked without arguments: the active check of a
 * Retrier, Boolean.TRUE until the flag is set;</li>
 * <li>over a holder (Ref.ObjectRef), invoked with the job's error text: keeps the text for the
 * caller to show after the job.</li>
 * </ul>
 * The kind only tells the jobs apart (1 encrypted copy, 2 save or backup, 3 export).
 */
public final class ErrorReporter implements Function0, Function1 {
    public final byte kind;
    public final Object target;

    public ErrorReporter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must be the AtomicBoolean here; calling this form on a holder throws
        // ClassCastException. The result is a boxed Boolean.
        return !((AtomicBoolean) target).get();
    }

    @Override
    public final Object invoke(Object message) {
        ((Ref.ObjectRef) target).element = message;
        return Unit.INSTANCE;
    }
}
