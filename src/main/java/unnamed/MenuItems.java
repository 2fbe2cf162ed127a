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
 * container (lock). item is the toolkit's DropdownMenuItem.
 */
public final class MenuItems implements Function3 {
    public final Object first;
    public final MutableState menu;
    public final byte kind;

    public MenuItems(Object first, MutableState menu, byte kind) {
        this.first = first;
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
        MutableState algorithm = (MutableState) first;
        c.startReplaceGroup(1510211406);
        for (Object option : (List) FileUtils.ALGORITHMS) {
            Pair pair = (Pair) option;
            item(new Config(1510211407, false, new ComposableContent(pair.getSecond(), (byte) 2)), new ActionLambda(algorithm, pair, menu, (byte) 21), null, null, true, null, null, c, 0, 508);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}
