// Stand-in for kotlin.collections.joinToString$default (default separator ", ").
package unnamed;

public final class Strings {
    private Strings() {
    }

    /**
     * Always joins with ", " and ignores separator, prefix, postfix and limit, unlike
     * joinToString.
     */
    public static String join$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object limit, int mask) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(item);
        }
        return builder.toString();
    }
    /** Kotlin's string template builder (first, number, second). */
    public static StringBuilder builder(String first, int number, String second) {
        return new StringBuilder(first).append(number).append(second);
    }
}
