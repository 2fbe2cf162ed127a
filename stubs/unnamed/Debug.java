// Stand-in for the UI toolkit's debug/logging flag holder.
package unnamed;

public final class Debug {
    public static final ThreadLocal LOGGING = new ThreadLocal();

    private Debug() {
    }
}
