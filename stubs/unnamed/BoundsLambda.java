// Stand-in for the UI toolkit's bring-into-view bounds lambda.
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundsLambda implements Function0 {
    public BoundsLambda(BringIntoViewNode node, ChildLayout child, BoundsProvider provider) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
