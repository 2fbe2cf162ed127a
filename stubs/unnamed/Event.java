// Stand-in for the UI toolkit's interaction event.
package unnamed;

public class Event {
}
