/*
 * Answers by kind. Kind 29 returns Unit and does nothing. Every other kind returns Boolean true
 * while SessionManager's job has not been cancelled and false after it has.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda class shared by unrelated callers and told apart by kind. Kind 6 is the enter easing that
 * AnimationSpecs2 wraps in an Interpolator. As a Function0: kind 29 is the no-op cancel checkpoint
 * of a library copy; kinds 19, 27 and 28 answer whether the running job may go on (it was not
 * cancelled).
 */
public final class PasswordGenerator implements Function0 {
    public final byte kind;

    public PasswordGenerator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 29 never checks for cancellation, so work that polls this checkpoint is never
        // stopped through it.
        if (kind == 29) {
            return Unit.INSTANCE;
        }
        // Any kind other than 29 takes this branch, not only 19, 27 and 28.
        return !SessionManager.INSTANCE.isJobCancelled();
    }
}
