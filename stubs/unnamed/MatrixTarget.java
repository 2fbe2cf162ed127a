// Stand-in for the UI toolkit's object whose transform matrix is updated (layer).
package unnamed;

public class MatrixTarget {
}
