// Stand-in for a value ComposeCoroutine keeps across a suspension.
package unnamed;

public class ResumeTarget {
}
