// Stand-in for the UI toolkit's bring-into-view request (current bounds and waiting continuation).
package unnamed;

import kotlin.jvm.functions.Function0;

public class ViewRequest {
    public Function0 currentBounds;
    public CancellableContinuationImpl continuation;

    public ViewRequest() {
    }

    public ViewRequest(Function0 currentBounds, CancellableContinuationImpl continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }
}
