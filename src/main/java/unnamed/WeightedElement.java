package unnamed;

public interface WeightedElement extends hq {
    float getWeight();

    /**
     * Every weighted element shares this single key, whatever its weight.
     */
    @Override
    default iq getKey() {
        return x4.P;
    }
}
