// Stand-in for the UI toolkit's composition trace result (locals and parent context).
package unnamed;

import java.util.List;

public class CompositionResult {
    public CompositionResult(List trace, Object parentContext) {
    }
}
