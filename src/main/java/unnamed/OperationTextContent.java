/*
 * Draws the operation dialog's text from the job's title. It falls back to the string resource for
 * "working" when there is no operation or the operation has a null title. The host, activity and
 * kind fields play no part in drawing.
 */
package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The operation dialog's text: the job's title, or "working" while it has none. */
public final class OperationTextContent implements Function2 {
    public final OperationInfo operation;
    public final ExportHost host;
    public final MainActivity activity;
    public final byte kind;

    public OperationTextContent(OperationInfo operation, ExportHost host, MainActivity activity, byte kind) {
        this.operation = operation;
        this.host = host;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        String title = operation != null ? operation.title : null;
        // The resource is only looked up through the composer when there is no title, so a job
        // with a title needs no string resource.
        ComposerUtils.text(title != null ? title : TextMeasureUtils.stringResource(R.string.working, c), c);
        return Unit.INSTANCE;
    }
}
