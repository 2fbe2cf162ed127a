// Stand-in for the UI toolkit's merged scroll value provider lambda (obfuscated gi0, kind byte).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class gi0 implements Function0 {
    public gi0(Object owner, byte kind) {
    }

    @Override
    public Object invoke() {
        return 0f;
    }
}
