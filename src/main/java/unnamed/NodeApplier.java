/*
 * Interface for applying edits to a node tree: it moves down and up, and it inserts, moves,
 * removes or clears children of the current node.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface NodeApplier {
    default void onEndChanges() {}

    default void applyValue(Function2 applyBlock, Object value) {
        // The block receives whichever node current() returns at the moment of the call.
        applyBlock.invoke(current(), value);
    }

    void insertTopDown(int index, Object instance);

    void down(Object node);

    void up();

    void insertBottomUp(int index, Object instance);

    void move(int from, int to, int count);

    Object current();

    void remove(int index, int count);

    void clear();
}
