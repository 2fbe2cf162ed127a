// Stand-in for the UI toolkit's IntrinsicMeasureScope.
package unnamed;

public interface IntrinsicScope {
}
