// Stand-in for the UI toolkit's frame-loop input.
package unnamed;

public class LoopInput {
}
