/*
 * A TimingConfig with constant values: enter 300, exit 400, offset 16 and no start delay.
 */
package unnamed;

public final class FixedTimingConfig implements TimingConfig {
    @Override
    public final long getEnterDuration() {
        return 300;
    }

    @Override
    public final long getExitDuration() {
        return 400;
    }

    @Override
    public final float getOffset() {
        return 16.0f;
    }

    @Override
    public final long getStartDelay() {
        return 0;
    }
}
