// Stand-in for the UI toolkit's Interaction (press, focus...).
package unnamed;

public class InteractionEvent {
}
