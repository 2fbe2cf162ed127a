// Stand-in for the UI toolkit's TextDecoration (saver).
package unnamed;

public class DecorationSpec {
}
