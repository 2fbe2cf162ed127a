// Stand-in for kotlinx.coroutines.android.HandlerContext (the holder of the Handler).
package unnamed;

import android.os.Handler;

public class CallbackHost {
    public Handler handler;
}
