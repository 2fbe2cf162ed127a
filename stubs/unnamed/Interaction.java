// Stand-in for the UI toolkit's Interaction.
package unnamed;

public interface Interaction {
}
