// Stand-in for the UI toolkit's enter/exit transition spec.
package unnamed;

public class TransitionSpec {
    public SizeChange sizeChange;

    public TransitionSpec() {
    }
}
