// Stand-in for the UI toolkit's merged scroll value provider lambda of a scrolling node (kind byte).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollValueProvider implements Function0 {
    public ScrollValueProvider(Object owner, byte kind) {
    }

    @Override
    public Object invoke() {
        return 0f;
    }
}
