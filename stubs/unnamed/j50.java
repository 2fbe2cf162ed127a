// Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name j50 (method a(); invoke() forwards to it).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface j50 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
