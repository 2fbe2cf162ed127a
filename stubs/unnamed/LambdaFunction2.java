// Stand-in for kotlin.jvm.functions.Function2 under the name LambdaFunction2 (Kotlin files need a non-generic supertype).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface LambdaFunction2 extends Function2 {
}
