/*
 * Holds one shared default Config built from fixed arguments.
 */
package unnamed;

public abstract class Defaults4 {
    public static final Config DEFAULT = new Config(-1548712596, false, Mode.STANDARD);
}
