// Stand-in for a UI toolkit parameter type of composable restart lambdas.
package unnamed;

public class dm {
    public dm() {
    }
}
