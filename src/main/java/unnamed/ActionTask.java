/*
 * Runs one of two actions on an ActionOwner, chosen by kind: kind 0 runs the owner's pending
 * action with its pending argument, and any other kind flushes the owner's nested owner if it has
 * one. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionTask extends Lambda implements Function0 {
    public final byte kind;
    public final ActionOwner owner;

    public ActionTask(ActionOwner owner, byte kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionOwner owner0 = this.owner;
        switch(kind) {
            case 0: {
                ClosureActivator activator = owner0.pendingAction;
                // Throws NullPointerException when no pending action is set, before runPending is
                // reached.
                activator.getClass();
                owner0.runPending(activator, owner0.pendingArg);
                return unit;
            }
            default: {
                ActionOwner nested = owner0.nested;
                if(nested != null) {
                    nested.flush();
                }
                return unit;
            }
        }
    }
}
