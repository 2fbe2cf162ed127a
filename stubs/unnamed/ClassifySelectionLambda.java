// Stand-in for the UI toolkit's text classification suspend lambda.
package unnamed;

public class ClassifySelectionLambda {
    public ClassifySelectionLambda(long range, Object completion, TextClassificationHelper helper, String text) {
    }
}
