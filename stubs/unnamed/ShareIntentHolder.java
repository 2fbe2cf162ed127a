// Stand-in for androidx.activity.result.ActivityResult (result code and data Intent), not on the class path.
package unnamed;

import android.content.Intent;

public final class ShareIntentHolder {
    public final Intent data;
    public final int resultCode;

    public ShareIntentHolder(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
