// Stand-in for kotlin.jvm.internal.Reflection (its factory is private in the real class).
package unnamed;

public final class Reflection {
    public static final Object factory = new Object();

    private Reflection() {
    }
}
