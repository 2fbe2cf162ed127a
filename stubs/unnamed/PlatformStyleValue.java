// Stand-in for the UI toolkit's PlatformSpanStyle.
package unnamed;

public class PlatformStyleValue {
    public PlatformStyleValue() {
    }
}
