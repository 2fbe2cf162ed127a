// Stand-in for kotlinx-coroutines' launch(scope, context, block, start) as the toolkit code calls it; the stand-in starts nothing.
package unnamed;

public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    public static Object launch(kotlinx.coroutines.CoroutineScope scope, Object context, Object block, int start) {
        return null;
    }
}
