// Stand-in for the UI toolkit's pointer input node running a gesture scope.
package unnamed;

public class GestureTarget {
}
