// Stand-in for the UI toolkit's target of ActionRunner.
package unnamed;

public class le {
}
