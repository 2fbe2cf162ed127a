// Stand-in for a lazily computed value read through get().
package unnamed;

public interface LazyValue {
    Object get();
}
