// Stand-in for kotlin.jvm.functions.Function0 under the name Supplier.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0 {
}
