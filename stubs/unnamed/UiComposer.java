// Stand-in for the UI toolkit's Composer under the name UiComposer (one link of the Composer type chain).
package unnamed;

public abstract class UiComposer extends Composer {
}
