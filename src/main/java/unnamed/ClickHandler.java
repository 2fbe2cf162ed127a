/*
 * A callback with one method, no arguments and no result, run when a dialog button is pressed.
 */
package unnamed;

/** A dialog button's action. */
public interface ClickHandler {
    void onClick();
}
