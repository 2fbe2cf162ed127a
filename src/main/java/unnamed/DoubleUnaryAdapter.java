/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator: the operand is boxed as a Double and passed to
 * the function, and the result is read back as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleUnaryAdapter implements DoubleUnaryOperator {
    public final byte variant;
    public final Function1 function;

    public DoubleUnaryAdapter(Function1 function, byte child) {
        this.variant = child;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        switch (this.variant) {
            case 0:
                // The function must return a Number, or the cast throws.
                return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
        }
    }
}
