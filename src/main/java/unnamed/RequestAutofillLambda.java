/*
 * Asks the platform AutofillManager for autofill of one virtual node at the given bounds, taking
 * the four edges as Function4 arguments.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RequestAutofillLambda extends Lambda implements Function4 {
    public final mg0 node;
    public final AndroidAutofillManager host;

    public RequestAutofillLambda(AndroidAutofillManager host, mg0 node) {
        super(4);
        this.host = host;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The arguments may be any Number and are truncated by intValue, so 10.7f gives 10; their
        // order is left, top, right, bottom.
        int left = ((Number) p1).intValue();
        int top = ((Number) p2).intValue();
        int right = ((Number) p3).intValue();
        int bottom = ((Number) p4).intValue();
        AndroidAutofillManager host = this.host;
        // host.i is one shared Rect, overwritten in place.
        host.i.set(left, top, right, bottom);
        PlatformAutofillManager autofill = host.d;
        AndroidComposeView view = host.f;
        // The id comes from the node and the bounds from the rect just set. autofill.e must be an
        // AutofillManager, or the cast throws.
        int virtualId = this.node.e;
        Rect bounds = host.i;
        ((AutofillManager) autofill.e).requestAutofill(view, virtualId, bounds);
        return Unit.INSTANCE;
    }
}
