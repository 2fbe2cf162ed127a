package unnamed;

/**
 * An entry shown by the main screen on top of its content (an unlock prompt, a notice). At most one
 * is active at a time, held by MessageDispatcher.
 */
public interface ActivityRef {
}
