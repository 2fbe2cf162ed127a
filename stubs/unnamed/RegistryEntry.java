// Stand-in for the UI toolkit's SaveableStateRegistry entry (values of one key).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistryEntry {
    public final List values = new ArrayList();

    public RegistryEntry(Registry registry, Map restored, RegistryKey key) {
    }
}
