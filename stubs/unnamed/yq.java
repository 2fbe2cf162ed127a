// Stand-in for the UI toolkit's LinkedHashMap-backed map wrapper (base of MapCopy).
package unnamed;

import java.util.LinkedHashMap;

public class yq {
    public final LinkedHashMap a = new LinkedHashMap();

    public yq() {
    }
}
