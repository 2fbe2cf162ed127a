// Stand-in for the UI toolkit's float boxing converter.
package unnamed;

public final class Converters {
    private Converters() {
    }

    public static Object convert(float value) {
        return value;
    }
}
