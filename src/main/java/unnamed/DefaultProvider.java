/*
 * Exposes one shared Provider instance through the INSTANCE constant.
 */
package unnamed;

public final class DefaultProvider implements Provider {
   public static final DefaultProvider INSTANCE = new DefaultProvider();
}
