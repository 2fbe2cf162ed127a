// Stand-in for the toolkit's ActivityOptions preparation (background activity start mode).
package unnamed;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    public static ActivityOptions prepare(ActivityOptions options) {
        return options;
    }
}
