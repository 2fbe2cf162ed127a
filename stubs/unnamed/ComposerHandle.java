// Stand-in for the UI toolkit's Composer under the name ComposerHandle (one link of the Composer type chain).
package unnamed;

public abstract class ComposerHandle extends Renderer {
}
