// Stand-in for the UI toolkit's owner of an EnabledChecker.
package unnamed;

public class HostOwner {
}
