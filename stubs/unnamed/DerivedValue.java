// Stand-in for the UI toolkit's DerivedState.
package unnamed;

public interface DerivedValue {
    default Object getValue() {
        return null;
    }
}
