// Stand-in for the UI toolkit's IME action handler.
package unnamed;

public interface ImeActionHandler {
}
