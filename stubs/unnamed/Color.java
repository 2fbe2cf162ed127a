// Stand-in for the UI toolkit's shape/state parameter type of composable lambdas.
package unnamed;

public class Color {
}
