// Stand-in for an obfuscated UI toolkit parameter type of composable restart lambdas (dm).
package unnamed;

public class dm {
    public dm() {
    }
}
