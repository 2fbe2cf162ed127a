/*
 * A composable lambda that shows the working string under the field when flag is set, and nothing
 * otherwise.
 */
package unnamed;

import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Supporting text under a field of the new-container form (kind 1, the name field): while the form
 * is locked (a container is being created) it says so.
 */
public final class FlagContent implements Function2 {
    public final byte kind;
    public final boolean flag;

    public FlagContent(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Each branch opens its own replace group, and the shared end below closes it, so the
        // composer keeps the text's slots apart from the empty case.
        if (flag) {
            c.startReplaceGroup(-302211190);
            TextCompose.text(TextMeasureUtils.stringResource(R.string.working, c), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        } else {
            c.startReplaceGroup(-302211191);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}
