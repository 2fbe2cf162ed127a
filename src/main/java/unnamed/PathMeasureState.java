/*
 * Bundles a PathMeasureHandle wrapping a new android.graphics.PathMeasure with two PathHandles
 * from PathHandles.create. All three are built once in the constructor and held in final fields.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureState {
    public final PathHandle startState;
    public final PathMeasureHandle pathMeasure;
    public final PathHandle endState;

    public PathMeasureState() {
        PathHandle start = PathHandles.create();
        PathMeasureHandle measure = new PathMeasureHandle(new PathMeasure());
        PathHandle end = PathHandles.create();
        this.startState = start;
        this.pathMeasure = measure;
        this.endState = end;
    }
}
