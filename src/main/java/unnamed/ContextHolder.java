/*
 * Holds an Android Context and a settable WorkerClient, null until assigned.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public WorkerClient worker;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
