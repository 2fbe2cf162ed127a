/*
 * A four-argument factory that casts its arguments and builds a TextClassificationHelper.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ScreenFactory implements Function4 {
    @Override
    public final Object invoke(Object kind, Object context, Object manager, Object viewModel) {
        // Arguments are cast in order; a wrong type throws ClassCastException.
        return new TextClassificationHelper((CoroutineContext) kind, (Context) context, (TextMeasureRequest) manager, (LocaleSource) viewModel);
    }
}
