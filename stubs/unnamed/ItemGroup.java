// Stand-in for the UI toolkit's group of saveable entries.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    public final List items = new ArrayList();
}
