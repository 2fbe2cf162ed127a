// Stand-in for the UI toolkit's pointer input event.
package unnamed;

public class InputEvent {
}
