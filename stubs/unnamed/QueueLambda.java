// Stand-in for the UI toolkit's removal of a cancelled bring-into-view request.
package unnamed;

import kotlin.jvm.functions.Function1;

public class QueueLambda implements Function1 {
    public QueueLambda(BringIntoViewQueue queue, ViewRequest request, int kind) {
    }

    @Override
    public Object invoke(Object cause) {
        // Removes nothing, unlike the toolkit, which drops the cancelled request.
        return kotlin.Unit.INSTANCE;
    }
}
