// Stand-in for the UI toolkit's calls of content and callback lambdas: invokes a lambda by arity, whatever its family.
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Fns {
    private Fns() {
    }

    /** A callback without arguments (onClick, onDismiss, a side effect). */
    public static Object call0(Object fn) {
        if (fn == null) {
            return null;
        }
        if (fn instanceof Function0) {
            return ((Function0) fn).invoke();
        }
        if (fn instanceof Runnable) {
            ((Runnable) fn).run();
            return null;
        }
        return reflect(fn, 0);
    }

    /** A callback of one value (onValueChange, onCheckedChange). */
    public static Object call1(Object fn, Object arg) {
        if (fn == null) {
            return null;
        }
        if (fn instanceof Function1) {
            return ((Function1) fn).invoke(arg);
        }
        // Falls back to a Function0 and drops arg, where a Kotlin call of a one-argument callback
        // goes only through Function1.invoke.
        if (fn instanceof Function0) {
            return ((Function0) fn).invoke();
        }
        return reflect(fn, 1, arg);
    }

    /** Content called as (composer, changed). */
    public static Object call2(Object fn, Object composer, int changed) {
        if (fn == null) {
            return null;
        }
        if (fn instanceof Function2) {
            return ((Function2) fn).invoke(composer, changed);
        }
        if (fn instanceof Function3) {
            return ((Function3) fn).invoke(null, composer, changed);
        }
        return reflect2(fn, composer, changed);
    }

    /** Content of a class whose render takes (changed, composer). */
    private static Object reflect2(Object fn, Object composer, int changed) {
        try {
            return reflect(fn, 2, composer, changed);
        } catch (IllegalArgumentException e) {
            return reflect(fn, 2, changed, composer);
        }
    }

    /** Content called as (scope, composer, changed). */
    public static Object call3(Object fn, Object scope, Object composer, int changed) {
        if (fn == null) {
            return null;
        }
        if (fn instanceof Function3) {
            return ((Function3) fn).invoke(scope, composer, changed);
        }
        if (fn instanceof Function2) {
            // Falls back to a Function2 and drops scope, where the toolkit hands scope to the
            // content through Function3.invoke.
            return ((Function2) fn).invoke(composer, changed);
        }
        return reflect(fn, 3, scope, composer, changed);
    }

    /** Calls the public method of that arity the object's class declares (a render, run or get under its own name). */
    private static Object reflect(Object fn, int arity, Object... args) {
        for (Class<?> type = fn.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getParameterCount() == arity && !method.isSynthetic() && !java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    Class<?>[] params = method.getParameterTypes();
                    Object[] actual = new Object[arity];
                    boolean fits = true;
                    for (int i = 0; i < arity; i++) {
                        Object value = args[i];
                        if (params[i] == int.class && value instanceof Integer || !params[i].isPrimitive() && (value == null || params[i].isInstance(value))) {
                            actual[i] = value;
                        } else {
                            fits = false;
                        }
                    }
                    if (fits) {
                        try {
                            method.setAccessible(true);
                            return method.invoke(fn, actual);
                        } catch (ReflectiveOperationException e) {
                            // An exception thrown by the called method comes out wrapped in
                            // IllegalStateException, unlike a direct Kotlin invoke, which lets the
                            // original exception through unchanged.
                            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("Not callable with " + arity + " arguments: " + fn.getClass().getName());
    }

    /** Calls a no-argument method by name if the object has one (dispose of an effect result). */
    public static void callIfPresent(Object target, String name) {
        if (target == null) {
            return;
        }
        try {
            Method method = target.getClass().getMethod(name);
            method.invoke(target);
        } catch (NoSuchMethodException e) {
            // nothing to call
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
