// Stand-in for the UI toolkit's TwoWayConverter (vector back to value).
package unnamed;

import kotlin.jvm.functions.Function1;

public class TypeConverter {
    public Function1 convertFromVector;
}
