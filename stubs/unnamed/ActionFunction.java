// Stand-in for kotlin.jvm.functions.Function2 under the name ActionFunction (Kotlin files need a non-generic supertype).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ActionFunction extends Function2 {
}
