// Stand-in for the UI toolkit's wrapped animation spec in a DispatchTask lambda.
package unnamed;

public class Wrapper {
}
