// Stand-in for the UI toolkit's constant callback lambda (variant int).
package unnamed;

public class ConstantLambda {
    public ConstantLambda(int variant) {
    }
}
