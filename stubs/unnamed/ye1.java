// Stand-in for the UI toolkit's semantics property delegates holder (obfuscated ye1).
package unnamed;

import kotlin.reflect.KProperty;

public final class ye1 {
    public static final KProperty[] a = new KProperty[32];

    private ye1() {
    }

    public static void g(af1 receiver) {
    }
}
