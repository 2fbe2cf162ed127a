// Stand-in for the UI toolkit's enter/exit enabled predicate.
package unnamed;

public interface BooleanProvider {
    Object get();
}
