// Stand-in for the UI toolkit's PathMeasure wrapper over android.graphics.PathMeasure.
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHandle {
    public final PathMeasure measure;

    public PathMeasureHandle(PathMeasure measure) {
        this.measure = measure;
    }
}
