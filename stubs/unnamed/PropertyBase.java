// Stand-in for kotlin.jvm.internal.PropertyReference0Impl (asKProperty = the reflected property).
package unnamed;

public abstract class PropertyBase {
    public final Object receiver;

    /**
     * Ignores owner, name, signature and flags, unlike Kotlin.
     */
    public PropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    public abstract Object get();

    public Object invoke() {
        return get();
    }

    public ReflectedProperty asKProperty() {
        return null;
    }
}
