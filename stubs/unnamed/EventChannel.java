// Stand-in for the UI toolkit's global snapshot notification channel.
package unnamed;

public class EventChannel extends ReceivableChannel {
}
