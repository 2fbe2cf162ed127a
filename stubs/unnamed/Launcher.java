// Stand-in for the toolkit's process-text activity launcher.
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public class Launcher {
    public Launcher() {
    }

    public void launch(Context context, ResolveInfo resolveInfo, Boolean enabled, String text, PackedRange selection) {
    }
}
