// Stand-in for the UI toolkit's float helpers.
package unnamed;

public final class FloatChecks {
    private FloatChecks() {
    }

    public static boolean isZero(float value) {
        return value == 0f;
    }
}
