/*
 * Passes a name and a byte code straight to NamedCodeBase.
 */
package unnamed;

public final class NamedCode extends NamedCodeBase {
    public NamedCode(String name, byte code) {
        super(name, code);
    }
}
