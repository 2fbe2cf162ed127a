/*
 * A mutable box whose single public field starts out null.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
}
