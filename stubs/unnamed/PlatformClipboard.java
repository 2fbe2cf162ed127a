// Stand-in for the UI toolkit's platform clipboard wrapper (holds the ClipboardManager).
package unnamed;

import android.content.ClipboardManager;
import java.util.function.Supplier;

public class PlatformClipboard {
    public Supplier<ClipboardManager> managerHolder;
}
