// Stand-in for the stdlib's Android SDK version probe (null when unknown).
package unnamed;

public final class SdkInfo {
    public static final Integer sdkVersion = null;

    private SdkInfo() {
    }
}
