// Stand-in for the UI toolkit's slot content lambda (kind byte).
package unnamed;

import kotlin.jvm.functions.Function2;

public class SlotLambda {
    public SlotLambda(Function2 content, byte kind) {
    }
}
