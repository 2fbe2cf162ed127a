// Stand-in for the UI toolkit's ClipEntry wrapper (the ClipData).
package unnamed;

import android.content.ClipData;

public class ClipContent {
    public final ClipData clipData;

    public ClipContent(ClipData clipData) {
        this.clipData = clipData;
    }
}
