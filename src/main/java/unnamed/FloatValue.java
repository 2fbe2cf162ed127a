package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable
{
    /**
     * Public and mutable. toString gives String.valueOf of the float, so 1.5 becomes "1.5".
     */
    public float value;

    public FloatValue() {
    }

    /** A boxed Dp value (the toolkit boxes Dp targets in this class too). */
    public FloatValue(float value) {
        this.value = value;
    }

    /** Dp equality of two raw values. */
    public static boolean approxEquals(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
