// Stand-in for the UI toolkit's registry of running recomposers.
package unnamed;

public final class RecomposerRegistry {
    private RecomposerRegistry() {
    }

    public static void removeRunning(Object info) {
    }
}
