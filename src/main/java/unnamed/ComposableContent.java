/*
 * Composes a single line of text whose string is worked out at composition time from value,
 * according to kind. Both invoke forms ignore any scope and go to render. render asks text for the
 * string, then draws it with TextCompose.text and default styling. label wraps a resource id in a
 * Config, so callers get ready-made content with a key for composition.
 */
package unnamed;

import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A one-line text content, picked by kind: 0 a container's label (or the placeholder "Container"
 * while none is chosen), 1 a string resource, 2 a given text. It is the content of buttons, menu
 * items and top bars, called as (composer, changed) or as (scope, composer, changed).
 */
public final class ComposableContent implements Function2, Function3 {
    /**
     * For kind 0 this is an ArchiveInfo or null, for kind 1 a boxed resource id, and for any other
     * kind a String. A value of the wrong type fails with ClassCastException in text.
     */
    public final Object value;
    public final byte kind;

    public ComposableContent(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /** The label content of a string resource. */
    public static Config label(int key, int resId) {
        // The resource id is boxed into value, and kind 1 selects the lookup by resource. key and
        // the false flag go to Config unchanged.
        return new Config(key, false, new ComposableContent(resId, (byte) 1));
    }

    public final String text(Composer composer) {
        switch (kind) {
            case 0: {
                ArchiveInfo archive = (ArchiveInfo) value;
                // A null entry shows the container_details resource instead of a label.
                return archive != null ? archive.label : TextMeasureUtils.stringResource(R.string.container_details, composer);
            }
            case 1:
                return TextMeasureUtils.stringResource(((Number) value).intValue(), composer);
            // Any kind other than 0 and 1 is treated as plain text, so value must be a String
            // here.
            default:
                return (String) value;
        }
    }

    public final void render(int changed, Composer composer) {
        TextCompose.text(text(composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        render(((Number) changed).intValue(), (Composer) composer);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        render(((Number) changed).intValue(), (Composer) composer);
        return Unit.INSTANCE;
    }
}
