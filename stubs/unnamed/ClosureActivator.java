// Stand-in for the UI toolkit's pending action run by ActionTask.
package unnamed;

public class ClosureActivator {
}
