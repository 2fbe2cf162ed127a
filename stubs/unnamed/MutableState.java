// Stand-in for the UI toolkit's MutableState (base of the MutableState name chain; ParcelableMutableState is the real object).
package unnamed;

public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
