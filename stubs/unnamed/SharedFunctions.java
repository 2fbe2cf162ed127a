// Stand-in for the UI toolkit's motion duration scale lookup and Kotlin's internal mapCapacity.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SharedFunctions {
    private SharedFunctions() {
    }

    public static float durationScale(CoroutineContext context) {
        return 1f;
    }

    public static int mapCapacity(int expectedSize) {
        // Six gives 8 here; Kotlin's mapCapacity gives 9.
        return expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3;
    }
}
