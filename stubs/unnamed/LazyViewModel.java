// Stand-in for androidx.lifecycle.ViewModelLazy (the activity's viewModels() delegate).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class LazyViewModel {
    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
    }

    public Object getValue() {
        return null;
    }
}
