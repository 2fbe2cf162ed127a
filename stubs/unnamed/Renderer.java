// Stand-in for the UI toolkit's Composer under the name Renderer (one link of the Composer type chain).
package unnamed;

public abstract class Renderer extends ComposeContext {
}
