// Stand-in for the UI toolkit's AndroidAutofillManager (obfuscated o5).
package unnamed;

import android.graphics.Rect;

public class o5 {
    public final Rect i = new Rect();
    public y6 d;
    public j6 f;

    public o5() {
    }
}
