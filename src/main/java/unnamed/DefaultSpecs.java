/*
 * Holds two shared BorderDefaults, each built once at class load from a different default factory
 * singleton.
 */
package unnamed;

public abstract class DefaultSpecs {
   public static final BorderDefaults PRIMARY = new BorderDefaults(PrimaryDefaultFactory.INSTANCE);
   public static final BorderDefaults SECONDARY = new BorderDefaults(SecondaryDefaultFactory.INSTANCE);
}
