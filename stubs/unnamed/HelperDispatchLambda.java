// Stand-in for the UI toolkit's text classification dispatch lambda.
package unnamed;

public class HelperDispatchLambda {
    public HelperDispatchLambda(TextClassificationHelper helper, Object block, Object completion) {
    }
}
