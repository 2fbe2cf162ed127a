// Stand-in for the UI toolkit's animated State of a Color or Dp.
package unnamed;

public interface AnimatedColor extends MutableState {
}
