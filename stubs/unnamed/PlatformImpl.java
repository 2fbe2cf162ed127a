// Stand-in for kotlin.internal.PlatformImplementations as the type of ApiCompat.defaults (ApiCompat implements it).
package unnamed;

public interface PlatformImpl {
}
