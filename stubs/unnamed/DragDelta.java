// Stand-in for the UI toolkit's drag event (packed delta, time, final flag).
package unnamed;

public class DragDelta {
    public long delta;
    public long timeMillis;
    public boolean isFinal;

    public DragDelta merge(DragDelta next) {
        return this;
    }
}
