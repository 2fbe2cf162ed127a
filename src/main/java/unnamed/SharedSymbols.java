/*
 * Holds shared values: an identity NULL marker, the header config of the encrypted-copy dialog,
 * and a modifier helper.
 */
package unnamed;

import com.valsara.android.dev.R;

/**
 * Helper bag: kotlinx's NULL marker symbol, the toolkit's composed modifier, and the title of the
 * encrypted-copy dialog.
 */
public final class SharedSymbols {
    /** Stands for null where a collector must tell "no value yet" from a null element. */
    public static final Object NULL_MARKER = new OwnerSentinel("NULL", (byte) 1);

    /** The encrypted-copy dialog's title. */
    public static final Config dialogHeader = ComposableContent.label(-1805909732, R.string.encrypted_copy);

    private SharedSymbols() {
    }

    /** Toolkit: Modifier.composed(factory); the stand-in keeps the modifier. */
    public static UiModifier composedModifier(Modifier modifier, Object factory) {
        // A modifier that is a UiModifier comes back as the same object; any other modifier is
        // replaced by BaseModifier.INSTANCE rather than wrapped.
        return modifier instanceof UiModifier ? (UiModifier) modifier : BaseModifier.INSTANCE;
    }
}
