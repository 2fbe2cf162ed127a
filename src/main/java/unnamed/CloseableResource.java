/*
 * A contract with one method, through which an owner frees what it holds when it is torn down.
 */
package unnamed;

/** A resource released when its owner goes away. */
public interface CloseableResource {
    void close();
}
