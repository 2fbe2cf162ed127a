// Stand-in for an obfuscated UI toolkit parameter type of composable restart lambdas (gi).
package unnamed;

public class gi {
    public gi() {
    }
}
