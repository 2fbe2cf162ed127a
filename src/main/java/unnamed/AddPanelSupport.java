/*
 * Holds the add panel's four button labels as shared constants, each built once by
 * ComposableContent.label from a numeric key and a string resource, and a modifier hook that hands
 * back what it receives.
 */
package unnamed;

import com.valsara.android.dev.R;

/**
 * Helper bag of the add panel (AddPanelContent): materializeModifier materializes a modifier (toolkit); the four
 * labels are those of its cancel, encrypted-copy, import and add buttons.
 */
public final class AddPanelSupport {
    public static final Config cancelLabel = ComposableContent.label(-1400862104, R.string.cancel);
    public static final Config encryptedCopyLabel = ComposableContent.label(-1400862105, R.string.encrypted_copy_create);
    public static final Config importLabel = ComposableContent.label(-1400862106, R.string.import_attachment);
    public static final Config addLabel = ComposableContent.label(-1400862107, R.string.add);

    private AddPanelSupport() {
    }

    /** Toolkit: the modifier with its composed parts resolved; the stand-in keeps it as is. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Returns its argument unchanged, so callers get exactly the modifier they passed in.
        return modifier;
    }
}
