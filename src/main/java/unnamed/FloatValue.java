package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable
{
    /**
     * Public and mutable. toString gives String.valueOf of the float, so 1.5 becomes "1.5".
     */
    public float value;
    
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
