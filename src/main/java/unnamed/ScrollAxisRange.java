/*
 * Pairs two lazy getters, one for a scroll position and one for its maximum.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {

    public final Function0 value;
    public final Function0 maxValue;

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        // Both getters run on every toString call and must return Numbers. reverseScrolling is
        // printed as false in all cases.
        return "ScrollAxisRange(value=" + ((Number) this.value.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
