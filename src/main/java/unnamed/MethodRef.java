/*
 * Kotlin bound method references, picked by kind. invoke() and invoke(argument) handle the known
 * kinds with direct, typed calls on the receiver. Every other kind falls back to callMethod, which
 * finds the method by reflection using the name taken from the JVM signature that
 * FunctionReferenceImpl stores. apply is a one-argument alias for invoke(argument), so the same
 * object can also serve a callback that expects apply.
 */
package unnamed;

import com.valsara.android.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound method references (Kotlin's receiver::method), picked by kind: 3 ExportHost.chooseEncrypted,
 * 4 MainActivity.importAttachment, 8 MainActivity.showAttachmentUnlock(entry), 9 MainActivity.lock.
 * Other kinds (the cancel hooks and cancellation checks of workers and jobs: kill(),
 * jobCancelled(), invalidateNodes()) call the receiver's method named by the JVM signature.
 * Equality is that of Kotlin references: same owner, name, signature and receiver.
 */
public final class MethodRef extends FunctionReferenceImpl implements Function0, Function1 {
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                ((ExportHost) receiver).chooseEncrypted();
                return Unit.INSTANCE;
            case 4:
                ((MainActivity) receiver).importAttachment();
                return Unit.INSTANCE;
            case 9:
                ((MainActivity) receiver).lock();
                return Unit.INSTANCE;
            case 13:
                // Unlike the other direct cases, this one returns the receiver's answer (boxed)
                // rather than Unit, so the result can serve as a cancellation check.
                return ((SessionManager) receiver).isJobCancelled();
            default:
                // Any kind without a case here, including kind 8 when it is called with no
                // argument, falls back to reflection with an empty argument list.
                return callMethod(new Object[0]);
        }
    }

    @Override
    public Object invoke(Object argument) {
        // Kind 8 is the only kind that takes an argument directly; the argument must be an
        // ArchiveInfo or the cast fails.
        if (kind == 8) {
            return ((MainActivity) receiver).showAttachmentUnlock((ArchiveInfo) argument);
        }
        return callMethod(new Object[] {argument});
    }

    public Object apply(Object argument) {
        return invoke(argument);
    }

    /** Calls the receiver's public method named by the JVM signature, with these arguments. */
    private Object callMethod(Object[] arguments) {
        String signature = getSignature();
        // The JVM name is the part of the signature before the parameter list; for example,
        // "kill()V" gives "kill".
        String jvmName = signature.substring(0, signature.indexOf('('));
        // getMethods returns the public methods, inherited ones included. The first one that
        // matches both the name and the number of arguments is called, and parameter types are not
        // compared.
        for (Method method : receiver.getClass().getMethods()) {
            if (method.getName().equals(jvmName) && method.getParameterTypes().length == arguments.length) {
                try {
                    Object result = method.invoke(receiver, arguments);
                    // A void method yields null from Method.invoke, so it is mapped to Unit to
                    // match what a Kotlin function returns.
                    return method.getReturnType() == void.class ? Unit.INSTANCE : result;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception the method itself threw and rethrows it without
                    // declaring it, so the caller sees the original checked or unchecked exception
                    // rather than a reflection wrapper.
                    throw MethodRef.<RuntimeException>sneakyThrow(e.getCause());
                }
            }
        }
        throw new IllegalStateException("no method " + signature + " on " + receiver.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        // The unchecked cast to T is erased at runtime, which lets a checked Throwable escape from
        // a method that does not declare it.
        throw (T) t;
    }
}
