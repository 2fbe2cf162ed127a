// Stand-in for kotlin.jvm.functions.Function3 under the name LambdaFunction3 (Kotlin files need a non-generic type).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface LambdaFunction3 extends Function3 {
}
