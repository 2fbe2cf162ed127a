/*
 * Coroutine context element that carries a weight and is stored under the MotionDurationScale key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface WeightedElement extends CoroutineContext.Element {
    float getWeight();

    @Override
    default CoroutineContext.Key getKey() {
        return MotionDurationScale.Key;
    }
}
