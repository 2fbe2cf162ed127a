// Stand-in for kotlin.coroutines.CoroutineContext (top of the context name chain: Scope and TaskContext extend it).
package unnamed;

public interface Kind {
    default <E> E get(Object key) {
        return null;
    }

    default Kind plus(Kind context) {
        // Drops the argument here; Kotlin's plus merges both contexts.
        return this;
    }
}
