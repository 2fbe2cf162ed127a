// Stand-in for the UI toolkit's value holder read through currentValue().
package unnamed;

public interface ValueProvider {
    Object currentValue();
}
