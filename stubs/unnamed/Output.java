// Stand-in for the UI toolkit's change output set.
package unnamed;

public class Output {
}
