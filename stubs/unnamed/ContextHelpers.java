// Stand-in for a kotlinx context element lookup of a coroutine context.
package unnamed;

public final class ContextHelpers {
    private ContextHelpers() {
    }

    public static Object elementOf(Object context) {
        return null;
    }
}
