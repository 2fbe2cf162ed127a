package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Dropdown menu contents, picked by kind: 3 the encryption algorithms of the new-container form
 * (choosing one stores its (code, name) pair and closes the menu), 4 the storage menu of the open
 * container (lock), 6 the library's menu (second: the
 * data-safety text, once read): each item runs LibraryScreen's action of its kind. item is the toolkit's DropdownMenuItem.
 */
public final class MenuItems implements Function3 {
    public final Object first;
    public final Object second;
    public final MutableState menu;
    public final byte kind;

    public MenuItems(Object first, MutableState menu, byte kind) {
        this(first, null, menu, kind);
    }

    public MenuItems(Object first, Object second, MutableState menu, byte kind) {
        this.first = first;
        this.second = second;
        this.menu = menu;
        this.kind = kind;
    }

    /** Toolkit: DropdownMenuItem(text, onClick, ...). */
    public static void item(Object text, Function0 onClick, Object modifier, Object leadingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        MaterialViews.menuItem(composer, text, onClick, enabled);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 4) {
            MainActivity activity = (MainActivity) first;
            c.startReplaceGroup(1510211404);
            item(ComposableContent.label(1510211405, R.string.lock), new ActionLambda(activity, null, menu, (byte) 22), null, null, true, null, null, c, 0, 508);
            c.end(false);
            return Unit.INSTANCE;
        }
        if (kind == 6) {
            MainActivity activity = (MainActivity) first;
            c.startReplaceGroup(1510211413);
            item(ComposableContent.label(1510211414, R.string.import_container), new LibraryScreen(activity, menu, null, (byte) 2), null, null, true, null, null, c, 0, 508);
            item(ComposableContent.label(1510211415, R.string.export_library), new LibraryScreen(activity, menu, null, (byte) 3), null, null, true, null, null, c, 0, 508);
            item(ComposableContent.label(1510211416, R.string.import_veracrypt), new LibraryScreen(activity, menu, null, (byte) 4), null, null, true, null, null, c, 0, 508);
            // Offered while the other edition's EditionTransferProvider is installed.
            if (activity.getPackageManager().resolveContentProvider(EditionInfo.peerTransferAuthority(activity), 0) != null) {
                c.startReplaceGroup(1510211417);
                item(ComposableContent.label(1510211418, R.string.import_peer), new LibraryScreen(activity, menu, null, (byte) 5), null, null, true, null, null, c, 0, 508);
            } else {
                c.startReplaceGroup(1510211419);
            }
            c.end(false);
            item(ComposableContent.label(1510211432, R.string.upgrade_file), new KeyDialogs(activity, menu, null, (byte) 2), null, null, true, null, null, c, 0, 508);
            item(ComposableContent.label(1510211420, R.string.data_safety), new LibraryScreen(activity, menu, second, (byte) 8), null, null, second != null, null, null, c, 0, 508);
            c.end(false);
            return Unit.INSTANCE;
        }
        MutableState algorithm = (MutableState) first;
        c.startReplaceGroup(1510211406);
        for (Object option : (List) FileUtils.ALGORITHMS) {
            Pair pair = (Pair) option;
            item(new Config(1510211407, false, new ComposableContent(pair.getSecond(), (byte) 2)), new SwitchTask(pair, algorithm, menu, (byte) 19), null, null, true, null, null, c, 0, 508);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}
