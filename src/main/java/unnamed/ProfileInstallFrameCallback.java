/*
 * Choreographer frame callback with two modes set by the constructor. Kind 0 schedules a
 * DelayedProfileInstall on the main looper; any other kind just runs a stored Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object context;

    public ProfileInstallFrameCallback(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 0;
        this.context = context;
    }

    public ProfileInstallFrameCallback(Runnable runnable) {
        this.kind = 1;
        this.context = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                Context targetContext = (Context) this.context;
                // An asynchronous Handler on the main looper posts the task after a random delay.
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                long delay = new Random().nextInt(Math.max(1000, 1)) + 5000L;
                handler.postDelayed(new DelayedProfileInstall(targetContext, (byte) 0), delay);
                return;
            default:
                Runnable runnable = (Runnable) this.context;
                runnable.run();
        }
    }
}
