/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection once, at class load,
 * and keeps them in static fields that stay null when no match is found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        // Only public methods are searched, inherited ones included.
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;

        int i = 0;
        Method method;
        Method found;
        while (true) {
            // method is reset on each pass, so it is still null when the getSuppressed loop
            // starts.
            method = null;
            if (i >= length) {
                found = null;
                break;
            }
            found = methods[i];

            if (ObjectsUtil.areEqual(found.getName(), "addSuppressed")) {
                Class[] parameterTypes = found.getParameterTypes();
                parameterTypes.getClass();

                // Accepts only an addSuppressed with exactly one parameter of type Throwable; the
                // first match ends the loop.
                if (ObjectsUtil.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }

        addSuppressedMethod = found;

        for (Method method2 : methods) {
            // getSuppressed is matched by name alone, taking the first one found.
            if (ObjectsUtil.areEqual(method2.getName(), "getSuppressed")) {
                method = method2;
                break;
            }
        }

        getSuppressedMethod = method;
    }
}
