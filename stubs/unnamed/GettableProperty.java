// Stand-in for kotlin.reflect.KProperty0.
package unnamed;

public interface GettableProperty extends ReflectedProperty {
    Object get();

    Object invoke();
}
