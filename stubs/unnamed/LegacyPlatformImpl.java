// Stand-in for the stdlib platform implementations chosen below SDK 34.
package unnamed;

public final class LegacyPlatformImpl implements PlatformImpl {
}
