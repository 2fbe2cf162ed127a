/*
 * Behaves as a zero-argument function whose result is fixed by a byte given at construction.
 * Depending on that byte, invoke returns null, a Boolean, a shared default or a freshly built
 * store or registry; throws IllegalStateException naming a missing CompositionLocal; or runs a
 * Toaster side effect. The instance holds no other state, so it acts the same way on every call.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects what provide does. Every case that breaks returns Unit, and many of them emit
 * on Toaster as a side effect.
 */
public final class DefaultLocalProvider implements Function0 {
    /**
     * Read on every invoke, and final, so an instance's case never changes after construction.
     */
    public final byte kind;

    public DefaultLocalProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        // Looked up before the switch, but only kinds 18 and 26 use it; both emit it.
        NeutralState neutral = NeutralState.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Toaster.INSTANCE.emit(null);
                break;
            case 1:
                // Kinds 1 and 5 never return: each throws with a message that names the absent
                // CompositionLocal.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                // Kind 4 reads LocalDefaults.key but returns RememberScope.localFallback. Kind 12
                // has the same shape with ProviderDefaults.key and ProviderValues.initial.
                LocalKey key = LocalDefaults.key;
                return RememberScope.localFallback;
            case 5:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 6:
                return Boolean.TRUE;
            case 7:
                // Kinds 7, 11 and 25 have no side effect and fall through to return Unit.
                break;
            case 8:
                return Boolean.FALSE;
            case 9:
                return FallbackHolder.value;
            case 10:
                // Kinds 10, 13 and 14 build a new object on each call, so two invokes never share
                // a LocalStore or registry.
                return new LocalStore();
            case 11:
                break;
            case 12:
                ProviderKey providerKey = ProviderDefaults.key;
                return ProviderValues.initial;
            case 13:
                return new ValueRegistry();
            case 14:
                return new KeyedRegistry(new LinkedHashMap());
            case 15:
                return null;
            case 16:
                Toaster.INSTANCE.emit(null);
                break;
            case 17:
                Toaster.INSTANCE.emit(new FlagState(false));
                break;
            case 18:
                Toaster.INSTANCE.emit(neutral);
                break;
            case 19:
                Toaster.INSTANCE.emit(new FlagState(false));
                break;
            case 20:
                Toaster.INSTANCE.emit(new FlagState(true));
                break;
            case 21:
                Toaster toaster = Toaster.INSTANCE;
                // Unlike the emitting kinds, kind 21 calls the static Toaster.set with null
                // instead of emit.
                Toaster.set(null);
                break;
            case 22:
                Toaster.INSTANCE.emit(null);
                break;
            case 23:
                Toaster.INSTANCE.emit(null);
                break;
            case 24:
                Toaster.INSTANCE.emit(null);
                break;
            case 25:
                break;
            case 26:
                Toaster.INSTANCE.emit(neutral);
                break;
            case 27:
                Toaster.INSTANCE.emit(null);
                break;
            case 28:
                Toaster.INSTANCE.emit(null);
                break;
            // Any kind outside 0 to 28, including a negative one, emits null and returns
            // Unit.
            default:
                Toaster.INSTANCE.emit(null);
                break;
        }
        return unit;
    }
}
