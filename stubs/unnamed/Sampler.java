// Stand-in for the UI toolkit's VectorizedAnimationSpec interface.
package unnamed;

public interface Sampler {
    default int getChannelCount() {
        return 0;
    }

    default Combiner computeVelocity(long durationNanos, Combiner start, Combiner end, Combiner scratch) {
        return null;
    }

    default int getDuration() {
        return 0;
    }

    /**
     * Always null here; toolkit specs compute it.
     */
    default Combiner computeValue(long durationNanos, Combiner start, Combiner end, Combiner scratch) {
        return null;
    }
}
