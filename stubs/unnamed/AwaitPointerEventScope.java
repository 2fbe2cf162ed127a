// Stand-in for the UI toolkit's AwaitPointerEventScope.
package unnamed;

public interface AwaitPointerEventScope {
}
