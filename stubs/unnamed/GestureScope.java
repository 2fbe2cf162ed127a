// Stand-in for the UI toolkit's PointerInputScope passed to text selection gestures.
package unnamed;

public interface GestureScope {
}
