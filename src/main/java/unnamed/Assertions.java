/*
 * Holds static throw helpers, each mapping a Kotlin-style failure to its exception type. The class
 * also acts as a two-argument lambda whose invoke always gives offset 0. The private constructor
 * fixes kind at 0; the public one stores any kind, but invoke never reads it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Helper bag: throws for failed checks (Kotlin's error/check helpers), plus helpers other files add
 * as they need them. Each method throws; callers write a dead return after it.
 */
public final class Assertions implements kotlin.jvm.functions.Function2 {
    /** As a lambda, the kind: 0 aligns the items of a spaced arrangement to the start. */
    public final byte kind;

    private Assertions() {
        this.kind = 0;
    }

    public Assertions(byte kind) {
        this.kind = kind;
    }

    /** The offset of the items (total free size, layout direction): start alignment. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        // Ignores both arguments and the kind, so the offset is 0 in every case.
        return 0;
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        // Kotlin's require() reports "Failed requirement." as an IllegalArgumentException; check()
        // and the rest are IllegalStateException.
        if ("Failed requirement.".equals(message)) {
            throw new IllegalArgumentException(message);
        }
        // Any other message, including null, ends here as an IllegalStateException.
        throw new IllegalStateException(message);
    }

    /** A when/switch reached a branch its subject can't have. */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable code");
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        // Carries no message, unlike most of the other helpers.
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's checkNotNull failure. */
    public static void failNull(String message) {
        throw new IllegalStateException(message);
    }

    /** require failure whose message is prefix followed by the value. */
    public static void illegalArgument(Object value, String prefix) {
        // With value 5 and prefix "size: " the message is "size: 5"; a null value prints as
        // "null".
        throw new IllegalArgumentException(prefix + value);
    }

    /** A when over an enum met a constant it has no branch for. */
    public static void fail() {
        // Throws the same exception as noWhenBranch; neither one carries a message.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static java.util.List listOf(Object element) {
        // The list is fixed-size and unmodifiable, so set and add throw
        // UnsupportedOperationException.
        return java.util.Collections.singletonList(element);
    }

    /** Kotlin's lateinit/uninitialized access failure. */
    public static void failUninitialized(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's NoWhenBranchMatchedException. */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
