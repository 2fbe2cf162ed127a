/*
 * A single method that returns the MessageDispatcher requests go to.
 */
package unnamed;

/** Something that queues unlock requests for the main screen. */
public interface Dispatcher {
    MessageDispatcher queue();
}
