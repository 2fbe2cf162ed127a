package unnamed;

public final class ScrollAxisRange {

    public final ComposableLambda2 value;
    public final ComposableLambda2 maxValue;

    public ScrollAxisRange(ComposableLambda2 value, ComposableLambda2 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    /**
     * Both lambdas run on every call, so the text shows their current values. reverseScrolling
     * always reads false.
     */
    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + ((Number) this.value.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
