/*
 * A stateless singleton callback: invoke casts its argument to String, passes it to
 * MessageDispatcher.showMessage, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows why a received container could not be imported (the message runLocked reports; null when
 * there is none to show).
 */
public final class CopyErrorHandler implements Function1 {
    public static final CopyErrorHandler INSTANCE = new CopyErrorHandler();

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private CopyErrorHandler() {
    }

    @Override
    public final Object invoke(Object message) {
        // A null argument passes the cast unchanged; an argument that is not a String fails here
        // with ClassCastException.
        MessageDispatcher.showMessage((String) message);
        return Unit.INSTANCE;
    }
}
