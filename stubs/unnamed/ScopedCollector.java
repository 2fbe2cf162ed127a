// Stand-in for the UI toolkit's collector running updates in a scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class ScopedCollector {
    public ScopedCollector(UpdateHandler handler, CoroutineScope scope, int kind) {
    }
}
