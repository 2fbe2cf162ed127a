// Stand-in for the UI toolkit's state source (StateSourceImpl holds current).
package unnamed;

public interface StateSource {
}
