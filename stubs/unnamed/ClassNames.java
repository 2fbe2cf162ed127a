// Stand-in for the Kotlin class-name lookup the toolkit uses (Reflection.getOrCreateKotlinClass(cls).simpleName).
package unnamed;

public final class ClassNames {
    private final Class<?> type;

    private ClassNames(Class<?> type) {
        this.type = type;
    }

    public static ClassNames kotlinClassOf(Class<?> type) {
        return new ClassNames(type);
    }

    public String simpleName() {
        return type.getSimpleName();
    }
}
