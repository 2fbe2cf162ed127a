// Stand-in for kotlinx.coroutines' withContext under the name runInContext (the stand-in runs nothing).
package unnamed;

public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Object runInContext(Object context, Object block, Object completion) {
        return null;
    }
}
