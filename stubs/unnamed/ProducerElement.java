// Stand-in for the UI toolkit's modifier element built from a size producer and a density callback (DocumentTaskLambda default kind).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProducerElement implements Modifier {
    public ProducerElement(Function0 producer, Function1 callback) {
    }
}
