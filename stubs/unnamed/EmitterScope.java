// Stand-in for the UI toolkit's AnimatedContent/transition scope that emits (scoped block receiver).
package unnamed;

public class EmitterScope {
}
