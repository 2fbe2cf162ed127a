package unnamed;

import com.valsara.android.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * The library's menu in the main screen's top bar (opened by its menu button while no container is
 * open): the library-wide actions (MenuItems kind 6). The data-safety statement its last item shows
 * is read from the app's assets (ComposeLaunchLambda variant 4) when the menu button is first shown.
 */
public final class LibraryMenu {
    public static final LibraryMenu INSTANCE = new LibraryMenu();
    public static final String DATA_SAFETY = "DATA-SAFETY.txt";
    /** The menu button's label: "☰", apart from the "⋮" of the open container's menu. */
    public static final Config BUTTON = new Config(-1262741512, false, new ComposableContent("\u2630", (byte) 2));

    public final ParcelableMutableState expanded = AppHelpers.stateOf(Boolean.FALSE);
    /** The data-safety text, null while it is read or when it cannot be read. */
    public final ParcelableMutableState dataSafety = AppHelpers.stateOf(null);

    private LibraryMenu() {
    }

    public final void show(MainActivity activity, StorageRoot root, Composer composer) {
        composer.startReplaceGroup(-1262741510);
        AppUtils.launchedEffect((Function2) (scope, k) ->
                new ComposeLaunchLambda(TextSource.ASSETS, DATA_SAFETY, activity.getApplicationContext(), dataSafety, null, (byte) 4).invoke(scope, null),
                (UiComposer) composer, activity);
        EntryMapper.iconButton(new StateValueLambda(expanded, (byte) 0), null, false, null, null, null, null, BUTTON, composer, 805306368, 510);
        Menus.dropdown((Boolean) expanded.getValue() && root.phase == SessionPhase.Locked, new StateValueLambda(expanded, (byte) 1), null, 0L, null, null, null, 0L, 0.0F,
                new Config(-1262741511, false, new MenuItems(activity, dataSafety.getValue(), expanded, (byte) 6)), composer, 48);
        composer.end(false);
    }
}
