/*
 * A singleton composable for the container menu. Its expanded flag lives in one shared state, and
 * the dismiss action and item list are remembered across recompositions. The dropdown shows only
 * while expanded is true and the session phase is Open.
 */
package unnamed;

import com.valsara.android.MainActivity;

/**
 * The menu of the open container in the main screen's top bar (opened by its menu button): lock the
 * container.
 */
public final class StorageMenu {
    public static final StorageMenu INSTANCE = new StorageMenu();

    /**
     * INSTANCE is a singleton, so every show call reads and writes this same flag.
     */
    public final ParcelableMutableState expanded = AppHelpers.stateOf(Boolean.FALSE);

    private StorageMenu() {
    }

    public final void show(MainActivity activity, StorageRoot root, Composer composer, int changed) {
        composer.startReplaceGroup(-1262741504);
        // Remembered values are read in slot order, dismiss first and then items, so these two
        // blocks must keep their sequence.
        Object dismiss = composer.rememberedValue();
        if (dismiss == ComposeSentinels.EMPTY) {
            dismiss = new StateValueLambda(expanded, (byte) 1);
            composer.updateRememberedValue(dismiss);
        }
        // The items capture the activity, so a new activity rebuilds them; dismiss depends only on
        // expanded and is built once.
        boolean changedActivity = composer.changed(activity);
        Object items = composer.rememberedValue();
        if (changedActivity || items == ComposeSentinels.EMPTY) {
            items = new Config(-1262741505, false, new MenuItems(activity, expanded, (byte) 4));
            composer.updateRememberedValue(items);
        }
        // Even with expanded set to true, the menu stays hidden outside the Open phase, for
        // example while Locked.
        Menus.dropdown((Boolean) expanded.getValue() && root.phase == SessionPhase.Open, (kotlin.jvm.functions.Function0) dismiss, null, 0L, null, null, null, 0L, 0.0F, items, composer, 48);
        composer.end(false);
    }
}
