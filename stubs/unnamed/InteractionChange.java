// Stand-in for the UI toolkit's Interaction end (release, cancel...).
package unnamed;

public class InteractionChange {
}
