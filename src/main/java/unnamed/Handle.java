/*
 * A single-method interface; close is the only operation callers rely on.
 */
package unnamed;

/** A resource held until a request has been handed over, then closed. */
public interface Handle {
    void close();
}
