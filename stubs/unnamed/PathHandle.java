// Stand-in for the UI toolkit's graphics Path.
package unnamed;

public interface PathHandle {
}
