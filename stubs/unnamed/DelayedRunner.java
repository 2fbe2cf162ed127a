// Stand-in for kotlinx's Android HandlerContext (posts delayed tasks to a Handler).
package unnamed;

import android.os.Handler;

public class DelayedRunner {
    public Handler handler;
}
