/*
 * Property reference whose get, which invoke calls, chooses a source by the kind byte: kind 1
 * returns the receiver's simple class name, and every other kind casts the receiver to ValueState
 * and returns its value.
 */
package unnamed;

public final class PropertyGetter extends PropertyBase implements GettableProperty {
    public final byte kind;

    public PropertyGetter(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final ReflectedProperty asKProperty() {
        // The factory field is only read here; this object itself is returned as the reflected
        // property.
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                return ((ValueState) receiver).getValue();
            case 1:
                return receiver.getClass().getSimpleName();
            case 2:
                return ((ValueState) receiver).getValue();
            default:
                return ((ValueState) receiver).getValue();
        }
    }
}
