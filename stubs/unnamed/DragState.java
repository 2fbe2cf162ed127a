// Stand-in serving three toolkit/app shapes of the name DragState: a view holder (view), a saved-state source (saveState) and a pair (first, second).
package unnamed;

import android.os.Bundle;

public class DragState {
    public Object view;
    public Object first;
    public Object second;

    public void saveState(Bundle bundle) {
    }
}
