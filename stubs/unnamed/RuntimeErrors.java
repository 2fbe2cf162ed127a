// Stand-in for the UI toolkit's composeRuntimeError helper.
package unnamed;

public final class RuntimeErrors {
    private RuntimeErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException("Compose Runtime internal error. " + message);
    }
}
