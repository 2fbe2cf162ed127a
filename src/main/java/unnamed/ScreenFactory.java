package unnamed;

import android.content.Context;

/**
 * Argument order must match the TextClassificationHelper constructor. Each argument is cast, so a
 * wrong type throws ClassCastException.
 */
public final class ScreenFactory implements QuadFunction {
    @Override
    public final Object create(Object kind, Object context, Object manager, Object viewModel) {
        return new TextClassificationHelper((LocalizationService) kind, (Context) context, (ScreenManager) manager, (ScreenViewModel) viewModel);
    }
}
