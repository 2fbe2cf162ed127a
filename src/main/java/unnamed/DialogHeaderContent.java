/*
 * A composable body: invoke picks one of two string resources by the folder flag and emits it as
 * text. Neither kind nor changed affects the output.
 */
package unnamed;

import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Title of the message dialog: adding a folder or adding files. */
public final class DialogHeaderContent implements Function2 {
    public final byte kind;
    public final boolean folder;

    public DialogHeaderContent(byte kind, boolean folder) {
        this.kind = kind;
        this.folder = folder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposerUtils.text(TextMeasureUtils.stringResource(folder ? R.string.add_folder_originals : R.string.add_files_originals, c), c);
        return Unit.INSTANCE;
    }
}
