// Stand-in for the UI toolkit's text selection/field state passed to selection gestures (obfuscated a31).
package unnamed;

public interface a31 extends GestureScope {
}
