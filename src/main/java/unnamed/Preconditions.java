/*
 * A set of static helpers that throw or check. Each method either throws the exception its name
 * gives or, for throwOnFailure, lets a success value through. initState builds a snapshot state
 * with the structural policy.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

/**
 * Helper bag of failure paths shared by the app and the toolkit pieces: each throws the exception
 * its name says.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Reached only after a call that never returns; a return here is itself an error. */
    public static void fail() {
        // KotlinNothingValueException marks a place that a value of type Nothing should never
        // reach.
        throw new KotlinNothingValueException();
    }

    public static void fail(String message) {
        // fail(String), error, illegalState and throwIllegalState all throw the same
        // IllegalStateException carrying the caller's message.
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A value of a type the caller has no branch for. */
    public static void unexpectedType() {
        throw new IllegalStateException("Unexpected type");
    }

    public static void unreachable() {
        throw new KotlinNothingValueException();
    }

    /** Throws the exception held by a failed kotlin.Result value; a success value passes. */
    public static void throwOnFailure(Object result) {
        // A failed Result throws the exception it holds; a successful value returns normally.
        ResultKt.throwOnFailure(result);
    }

    /** A new snapshot state holding value, with the structural (equals) policy (mutableStateOf). */
    public static MutableState initState(Object value) {
        // With the structural policy, writing a value equal to the current one counts as no
        // change.
        return new ParcelableMutableState(value, RememberScope.structuralPolicy);
    }
}
