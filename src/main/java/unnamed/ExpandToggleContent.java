/*
 * Draws the body of a toggle control as a composable lambda called with a scope, a composer and
 * change flags. It reads the shared state in expanded on every call, and the mode byte fixed at
 * construction picks one of two bodies.
 */
package unnamed;

import com.valsara.android.dev.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

/**
 * Composable content with two modes. Mode 0 reads the state as a (code, label) Pair and shows its label
 * with an expand icon. Any other mode reads it as a Boolean and shows hide or show, so the
 * holder's value type must match the mode.
 */
public final class ExpandToggleContent implements Function3 {
    /**
     * Holder that is read on each invocation; nothing in this class writes to it.
     */
    public final MutableState expanded;
    public final byte mode;

    public ExpandToggleContent(MutableState expanded, byte mode) {
        this.mode = mode;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean markup = false;
        MutableState state = this.expanded;
        switch (mode) {
            case 0:
                {
                    ContentScope scope = (ContentScope) p1;
                    ComposerHandle c = (ComposerHandle) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // Content is emitted unless the composer allows skipping. The second argument
                    // is false only when changed & 0x11 equals 16: for example 16 gives false,
                    // while 0 or 17 give true.
                    if (c.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : markup)) {
                        TextCompose.text((String) ((Pair) state.getValue()).getSecond(), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, c, 0, 0, 262142);
                        IconCompose.icon(VolumeOps.painter(R.drawable.ic_expand, c), null,
                                EntryMapper.padding(BaseModifier.INSTANCE, 8.0F, 0.0F, 0.0F, 14), 0L, c, 440, 8);
                    } else {
                        // When rendering is not needed, the composer is told to skip the rest of
                        // this group.
                        c.skipRest();
                    }
                    return unit;
                }
            default:
                {
                    ContentScope scope = (ContentScope) p1;
                    ComposerHandle c = (ComposerHandle) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if (c.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : markup)) {
                        TextCompose.text(TextMeasureUtils.stringResource(
                                ((Boolean) state.getValue()).booleanValue() ? R.string.hide : R.string.show, c), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    } else {
                        c.skipRest();
                    }
                    return unit;
                }
        }
    }
}
