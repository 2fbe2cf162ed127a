/*
 * Holds one boolean value, passed unchanged to the FlagBase constructor.
 */
package unnamed;

public final class BooleanOption extends FlagBase {
    public BooleanOption(boolean value) {
        super(value);
    }

}
