// Stand-in for the UI toolkit's text input session flags.
package unnamed;

public final class SessionFlags {
    public static boolean launchMonitor;

    private SessionFlags() {
    }
}
