package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RequestAutofillLambda extends Lambda implements Function4 {
    public final mg0 f;
    public final o5 e;

    public RequestAutofillLambda(o5 host, mg0 node) {
        super(4);
        this.e = host;
        this.f = node;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = ((Number) p1).intValue();
        int j = ((Number) p2).intValue();
        int k = ((Number) p3).intValue();
        int l = ((Number) p4).intValue();
        o5 host = this.e;
        // host.i is one shared Rect, overwritten in place. Rect.set takes left, top, right, bottom
        // in that order.
        host.i.set(i, j, k, l);
        y6 autofill = host.d;
        j6 view = host.f;
        // The id comes from the node and the bounds from the rect just set. autofill.e must be an
        // AutofillManager, or the cast throws.
        int virtualId = this.f.e;
        Rect bounds = host.i;
        ((AutofillManager) autofill.e).requestAutofill(view, virtualId, bounds);
        return Unit.INSTANCE;
    }
}
