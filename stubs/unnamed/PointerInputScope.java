// Stand-in for the UI toolkit's PointerInputScope.
package unnamed;

public class PointerInputScope {
}
