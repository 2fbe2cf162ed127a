// Stand-in for kotlin.jvm.functions.Function2 under the name Sink (invoke(a, b)).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Sink extends Function2 {
}
