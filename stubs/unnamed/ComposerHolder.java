// Stand-in for the UI toolkit's holder of the composer being inspected.
package unnamed;

public class ComposerHolder {
    public Composer composer;
}
