// Stand-in for the UI toolkit's updateChangedFlags (identity here).
package unnamed;

public final class ChangeFlags {
    private ChangeFlags() {
    }

    public static int update(int flags) {
        return flags;
    }
}
