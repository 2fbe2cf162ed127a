// Stand-in for kotlin.ResultKt.throwOnFailure under its obfuscated name jb0.E.
package unnamed;

import kotlin.ResultKt;

public final class jb0 {
    private jb0() {
    }

    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
