// Stand-in for the UI toolkit's Snapshot; ScheduledCallback also builds an animation state under this name (7-argument constructor).
package unnamed;

public class Snapshot {
    public Snapshot() {
    }

    public Snapshot(Object initialValue, IntervalBuilder animation, Combiner initialVelocity, long lastFrameTime,
            Object targetValue, long startTime, ScopeHandler onCancel) {
    }

    public long getId() {
        return 0L;
    }

    public long id() {
        return getId();
    }

    public Snapshot enter() {
        return null;
    }

    public static void restore(Snapshot previous) {
    }

    public void dispose() {
    }
}
