// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name (g = areEqual, I = throwUninitializedPropertyAccessException).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class s1 {
    private s1() {
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void I(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
