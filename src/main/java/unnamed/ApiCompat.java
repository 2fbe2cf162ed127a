/*
 * Chooses one shared PlatformImpl when the class loads: the legacy implementation for a known SDK
 * version below 34, and the other one otherwise, including when the version is null.
 */
package unnamed;

public abstract class ApiCompat implements PlatformImpl {
    public static final PlatformImpl defaults;

    static {
        Integer sdkInt = SdkInfo.sdkVersion;
        defaults = sdkInt != null && sdkInt.intValue() < 34 ? new LegacyPlatformImpl() : new EmptyContinuation();
    }

    public ApiCompat() {
    }

    public ApiCompat(int unused) {
    }
}
