// Stand-in for the UI toolkit's interface implemented by FixedTimingConfig.
package unnamed;

public interface TimingConfig {
    default long getEnterDuration() {
        return 0;
    }

    default long getExitDuration() {
        return 0;
    }

    default float getOffset() {
        return 0f;
    }

    default long getStartDelay() {
        return 0;
    }
}
