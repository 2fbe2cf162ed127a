// Stand-in for androidx.profileinstaller's delayed install runnable (kind byte selects the variant).
package unnamed;

import android.content.Context;

public final class DelayedProfileInstall implements Runnable {
    public DelayedProfileInstall(Context context, byte kind) {
    }

    @Override
    public void run() {
    }
}
