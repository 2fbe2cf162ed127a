// Stand-in for androidx.lifecycle.ViewModelLazy (the activity's viewModels() delegate): one instance per store and class.
package unnamed;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class LazyViewModel {
    private final KClass viewModelClass;
    private final Function0 storeProducer;
    private final Function0 factoryProducer;
    private Object cached;

    /**
     * The extras are ignored here, unlike ViewModelLazy.
     */
    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    /** The view model from the store, created by the factory the first time (it then outlives recreation). */
    @SuppressWarnings("unchecked")
    public Object getValue() {
        if (cached == null) {
            Map<String, Object> store = (Map<String, Object>) storeProducer.invoke();
            // Keyed by getName(), while ViewModelProvider uses the canonical name, which differs
            // for nested classes.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + JvmClassMappingKt.getJavaClass(viewModelClass).getName();
            Object viewModel = store.get(key);
            if (viewModel == null) {
                viewModel = Fns.call1(factoryProducer.invoke(), viewModelClass);
                store.put(key, viewModel);
            }
            cached = viewModel;
        }
        return cached;
    }
}
