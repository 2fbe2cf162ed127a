// Stand-in for kotlinx.coroutines.internal.systemProp (int property with default and minimum).
package unnamed;

public final class PropertyReader {
    private PropertyReader() {
    }

    public static int getInt(int defaultValue, int minValue, String name) {
        // Always returns defaultValue here, never reading the named system property or checking
        // minValue, unlike kotlinx's systemProp.
        return defaultValue;
    }
}
