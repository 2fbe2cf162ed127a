// Stand-in for the UI toolkit's semantics property delegates (a: the delegated properties).
package unnamed;

import kotlin.reflect.KProperty;

public final class SemanticsPropertiesKt {
    public static final KProperty[] a = new KProperty[32];

    private SemanticsPropertiesKt() {
    }

    public static void g(SemanticsPropertyReceiver receiver) {
    }
}
