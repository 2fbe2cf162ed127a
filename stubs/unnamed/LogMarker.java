// Stand-in for an unidentified paged log view's marker (no caller in the tree).
package unnamed;

public class LogMarker {
}
