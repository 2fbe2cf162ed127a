// Stand-in for the UI toolkit's rememberSaveable saver of a SaveableHolder.
package unnamed;

public class ViewController {
}
