/*
 * Exposes one shared static instance, built once with argument zero.
 */
package unnamed;

public abstract class Defaults2 {
   public static final bs0 DEFAULT = new bs0(0);
}
