// Stand-in for the UI toolkit's Composer under the name ComposeContext (one link of the Composer type chain).
package unnamed;

public abstract class ComposeContext extends UiComposer {
}
