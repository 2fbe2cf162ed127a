// Stand-in for the UI toolkit's ComposableSingletons lambda constants.
package unnamed;

public class ComposableLambdas {
    public static ComposableLambdas lambda6;

    public static ComposableLambdas lambda7;

    public static ComposableLambdas lambda8;

    public static ComposableLambdas lambda5;

    public static RowContent rowContent;

    public static Config composableLambda(int p0, ContentBlock p1, Composer p2) {
        // Composer unused: nothing is remembered, unlike the toolkit.
        return new Config(p0, true, p1);
    }
}
