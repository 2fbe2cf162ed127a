// Stand-in for an obfuscated UI toolkit parameter type of composable restart lambdas (lu).
package unnamed;

public class lu {
    public lu() {
    }
}
