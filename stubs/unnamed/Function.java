// Stand-in for kotlin.jvm.functions.Function1 under the name Function.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Function extends Function1 {
}
