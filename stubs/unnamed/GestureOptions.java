// Stand-in for the UI toolkit's gesture options.
package unnamed;

public class GestureOptions {
}
