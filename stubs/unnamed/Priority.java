// Stand-in for the UI toolkit's MutatePriority.
package unnamed;

public class Priority {
}
