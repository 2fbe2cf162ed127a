/*
 * Declares a final subclass of RandomSourceBase that adds no members.
 */
package unnamed;

public final class EmptyContinuation extends RandomSourceBase {}
