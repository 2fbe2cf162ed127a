/*
 * A Kotlin function reference whose invoke casts its single argument to String and passes it to
 * the portable-name test.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to FileUtils2.fitsPortableName(String), the accept test of portable names. */
public final class FunctionRef extends FunctionReferenceImpl implements Function1 {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object name) {
        // A non-String argument throws ClassCastException.
        return FileUtils2.fitsPortableName((String) name);
    }
}
