// Stand-in for the UI toolkit's change-list host swapped in for a nested composition pass.
package unnamed;

public class MeasureHost {
}
