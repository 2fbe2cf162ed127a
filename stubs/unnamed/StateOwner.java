// Stand-in for the UI toolkit's owner of a saveable state.
package unnamed;

public interface StateOwner {
}
