// Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name y50 (method h(); invoke() forwards to it).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface y50 extends Function2 {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
